/*
 * Client-side handler for RenderGuiEvent.Pre that turns off depth testing and depth writes and
 * turns on blending. It then stretches einfieldscope.png over the whole window when
 * EinfieldSCopeRenderProcedure.execute returns true for the player from
 * Minecraft.m_91087_().f_91074_. Afterwards it restores depth and disables blending.
 */
package net.mcreator.bf.client.screens;

import com.mojang.blaze3d.systems.RenderSystem;
import net.mcreator.bf.procedures.EinfieldSCopeRenderProcedure;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber({Dist.CLIENT})
public class EinfieldScopeOverlay {
	@SubscribeEvent(priority = EventPriority.NORMAL)
	public static void eventHandler(RenderGuiEvent.Pre event) {
		int w = event.getWindow().m_85445_();
		int h = event.getWindow().m_85446_();
		Player entity = Minecraft.m_91087_().f_91074_;
		RenderSystem.disableDepthTest();
		RenderSystem.depthMask(false);
		RenderSystem.enableBlend();
		RenderSystem.setShader(GameRenderer::m_172817_);
		RenderSystem.defaultBlendFunc();
		RenderSystem.setShaderColor(1, 1, 1, 1);
		if (EinfieldSCopeRenderProcedure.execute(entity)) {
			// Width and height serve as both the draw size and the texture size, so the image
			// fills the window exactly, e.g. 1920 by 1080 drawn from the origin.
			event.getGuiGraphics().m_280163_(new ResourceLocation("bf:textures/screens/einfieldscope.png"), 0, 0, 0, 0, w, h, w, h);
		}
		// Runs whether or not the texture was drawn, so later GUI rendering gets depth back either
		// way.
		RenderSystem.depthMask(true);
		RenderSystem.enableDepthTest();
		RenderSystem.disableBlend();
	}
}
