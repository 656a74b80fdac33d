/*
 * Describes a ritual area as a box placed relative to a stone's position.
 */
package com.briveren.neovitae.api.ritual;

import net.minecraft.core.*;
import net.minecraft.world.phys.*;

public interface AreaDescriptor {
	AABB getAABB(BlockPos origin);

	record Rectangle(BlockPos offset, int sizeX, int sizeY, int sizeZ) implements AreaDescriptor {
		@Override
		public AABB getAABB(BlockPos origin) {
			BlockPos min = origin.offset(offset);
			// Example: origin (10,64,10), offset (-2,0,-2) and sizes 5,3,5 give a box from
			// (8,64,8) to (13,67,13).
			return new AABB(min.getX(), min.getY(), min.getZ(), min.getX() + sizeX, min.getY() + sizeY, min.getZ() + sizeZ);
		}
	}
}
