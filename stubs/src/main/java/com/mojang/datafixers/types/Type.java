// Stand-in for DataFixerUpper (shipped with Minecraft 1.20.1): a data type, only ever passed as null. Not the real library.
package com.mojang.datafixers.types;

public abstract class Type<A> {
}
