/*
 * Events posted on the NeoForge bus about a player's anima network. PostSyphon carries the amount
 * actually removed, which AnimaNetwork.syphon clamps, so that amount can be 0.
 */
package com.briveren.neovitae.api.event;

import com.briveren.neovitae.common.anima.*;

import net.neoforged.bus.api.*;

public abstract class AnimaEvent extends Event {
	private final AnimaNetwork network;

	protected AnimaEvent(AnimaNetwork network) {
		this.network = network;
	}

	public AnimaNetwork getNetwork() {
		return network;
	}

	public static class PostSyphon extends AnimaEvent {
		private final int actualAmount;

		public PostSyphon(AnimaNetwork network, int actualAmount) {
			super(network);
			this.actualAmount = actualAmount;
		}

		public int getActualAmount() {
			return actualAmount;
		}
	}
}
