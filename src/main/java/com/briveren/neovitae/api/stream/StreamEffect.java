/*
 * Carries a particle stream's start and end points over the network as six doubles, from x,y,z
 * then to x,y,z. decode reads them back in the same order, relying on Java evaluating arguments
 * left to right.
 */
package com.briveren.neovitae.api.stream;

import net.minecraft.network.*;
import net.minecraft.world.phys.*;

public record StreamEffect(Vec3 from, Vec3 to) {
	public void encode(FriendlyByteBuf buf) {
		buf.writeDouble(from.x()).writeDouble(from.y()).writeDouble(from.z());
		buf.writeDouble(to.x()).writeDouble(to.y()).writeDouble(to.z());
	}

	public static StreamEffect decode(FriendlyByteBuf buf) {
		return new StreamEffect(new Vec3(buf.readDouble(), buf.readDouble(), buf.readDouble()), new Vec3(buf.readDouble(), buf.readDouble(), buf.readDouble()));
	}
}
