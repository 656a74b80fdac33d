/*
 * Backs a slotless container menu for training: it keeps the player who opened it, offers a static
 * lookup of the upgrades tagged as trainable, and stays open only while
 * SentientHelper.isNeverValid reports false for what getChest returns for that player.
 */
package com.briveren.neovitae.common.menu;

import com.briveren.neovitae.common.registry.NVRegistries;
import com.briveren.neovitae.common.sentient.SentientHelper;
import com.briveren.neovitae.common.sentient.SentientUpgrade;
import com.briveren.neovitae.common.tag.NVTags;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.core.RegistryAccess;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;

public class TrainerMenu extends AbstractContainerMenu {
    private final Player player;

    /**
     * Takes the extra-data buffer but reads nothing from it, so this constructor builds the same
     * menu as the two-argument one.
     */
    public TrainerMenu(int containerId, Inventory playerInv, RegistryFriendlyByteBuf buf) {
        this(containerId, playerInv);
    }

    public TrainerMenu(int containerId, Inventory playerInv) {
        super(NVMenus.TRAINER.get(), containerId);
        this.player = playerInv.player;
    }

    /**
     * Builds a new list of every holder in the trainable tag of the sentient upgrade registry; an
     * absent tag yields an empty list, while a missing registry makes registryOrThrow throw.
     */
    public static List<Holder<SentientUpgrade>> trainable(RegistryAccess access) {
        List<Holder<SentientUpgrade>> list = new ArrayList<>();
        access.registryOrThrow(NVRegistries.Keys.SENTIENT_UPGRADES)
                .getTag(NVTags.Sentient.TRAINABLE)
                .ifPresent(set -> set.forEach(list::add));
        return list;
    }

    @Override
    public ItemStack quickMoveStack(Player player, int index) {
        // No slots are ever added, so shift-clicking has nothing to move.
        return ItemStack.EMPTY;
    }

    @Override
    public boolean stillValid(Player player) {
        return !SentientHelper.isNeverValid(SentientHelper.getChest(player));
    }

    public Player getPlayer() {
        return player;
    }
}
