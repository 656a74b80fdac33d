package com.briveren.neovitae.common.item;

import com.briveren.neovitae.*;
import com.briveren.neovitae.common.block.*;
import com.briveren.neovitae.common.item.soul.*;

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
	public static final DeferredItem<SentientTrainerItem> SENTIENT_TRAINER = REGISTER.registerItem("sentient_trainer", p -> new SentientTrainerItem(p.stacksTo(1)));
	public static final DeferredItem<BlockItem> SANGUINE_CRAFTER = REGISTER.registerItem("sanguine_crafter", p -> new BlockItem(NVBlocks.SANGUINE_CRAFTER.get(), p));
	public static final DeferredItem<BlockItem> MASTER_RITUAL_STONE = REGISTER.registerItem("master_ritual_stone", p -> new BlockItem(NVBlocks.MASTER_RITUAL_STONE.get(), p));

	private NVItems() {
	}
}
