// Stand-in for GeckoLib 4: a baked model whose bones are made by name on first request (no geo files are read). Not the real library.
package software.bernie.geckolib.cache.object;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

public class BakedGeoModel {
	private final Map<String, GeoBone> bones = new LinkedHashMap<>();

	public List<GeoBone> topLevelBones() {
		return new ArrayList<>(bones.values());
	}

	public Optional<GeoBone> getBone(String name) {
		return Optional.of(bones.computeIfAbsent(name, n -> new GeoBone(null, n)));
	}
}
