/*
 * Registers every item of the mod through one item register: four sentient armour pieces, three
 * sentient tools, the Lex Vitae pickaxe, the trainer, and block items for the crafter, the master
 * ritual stone and each rune block. Block items take their block's registry name through
 * registerSimpleBlockItem.
 */
package com.briveren.neovitae.common.item;

import com.briveren.neovitae.*;
import com.briveren.neovitae.common.block.*;
import com.briveren.neovitae.common.item.soul.*;
import com.briveren.neovitae.ritual.*;

import java.util.*;

import net.minecraft.world.item.*;
import net.neoforged.neoforge.registries.*;

public final class NVItems {
	public static final DeferredRegister.Items REGISTER = DeferredRegister.createItems(NeoVitae.MODID);
	public static final DeferredItem<ArmorItem> SENTIENT_HELMET = REGISTER.registerItem("sentient_helmet", p -> new ArmorItem(ArmorItem.Type.HELMET, p));
	public static final DeferredItem<ArmorItem> SENTIENT_PLATE = REGISTER.registerItem("sentient_plate", p -> new ArmorItem(ArmorItem.Type.CHESTPLATE, p));
	public static final DeferredItem<ArmorItem> SENTIENT_LEGGINGS = REGISTER.registerItem("sentient_leggings", p -> new ArmorItem(ArmorItem.Type.LEGGINGS, p));
	public static final DeferredItem<ArmorItem> SENTIENT_BOOTS = REGISTER.registerItem("sentient_boots", p -> new ArmorItem(ArmorItem.Type.BOOTS, p));
	public static final DeferredItem<SentientPickaxeItem> SENTIENT_PICKAXE = REGISTER.registerItem("sentient_pickaxe", SentientPickaxeItem::new);
	public static final DeferredItem<SentientAxeItem> SENTIENT_AXE = REGISTER.registerItem("sentient_axe", SentientAxeItem::new);
	public static final DeferredItem<SentientShovelItem> SENTIENT_SHOVEL = REGISTER.registerItem("sentient_shovel", SentientShovelItem::new);
	public static final DeferredItem<LexVitaeItem> LEX_VITAE = REGISTER.registerItem("lex_vitae", LexVitaeItem::new);
	/**
	 * The trainer stacks to one at most.
	 */
	public static final DeferredItem<SentientTrainerItem> SENTIENT_TRAINER = REGISTER.registerItem("sentient_trainer", p -> new SentientTrainerItem(p.stacksTo(1)));
	public static final DeferredItem<BlockItem> SANGUINE_CRAFTER = REGISTER.registerSimpleBlockItem(NVBlocks.SANGUINE_CRAFTER);
	public static final DeferredItem<BlockItem> MASTER_RITUAL_STONE = REGISTER.registerSimpleBlockItem(NVBlocks.MASTER_RITUAL_STONE);
	/**
	 * Filled by the static block below with one block item per entry of NVBlocks.RUNES. The
	 * EnumMap keeps entries in the enum's declaration order.
	 */
	public static final Map<EnumRuneType, DeferredItem<BlockItem>> RUNES = new EnumMap<>(EnumRuneType.class);

	static {
		// NVBlocks.RUNES is read once, when this class loads, so a rune block added to that map
		// afterwards gets no item here.
		NVBlocks.RUNES.forEach((type, rune) -> RUNES.put(type, REGISTER.registerSimpleBlockItem(rune)));
	}
}
