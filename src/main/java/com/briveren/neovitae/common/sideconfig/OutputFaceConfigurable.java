/*
 * Implemented by blocks whose output side can be set, or cleared with null.
 */
package com.briveren.neovitae.common.sideconfig;

import net.minecraft.core.*;

import org.jetbrains.annotations.*;

public interface OutputFaceConfigurable {
	@Nullable
	Direction getOutputFace();

	void setOutputFace(@Nullable Direction face);
}
