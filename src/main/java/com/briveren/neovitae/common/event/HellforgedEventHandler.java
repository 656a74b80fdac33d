/*
 * Adds Hellforged attribute modifiers to an item stack whenever NeoForge collects that stack's
 * modifiers, and leaves stacks without the Hellforged flag untouched. Hellforged sentient-set
 * armor gains armor, toughness and knockback resistance for its own slot group. Other sentient
 * tools gain a main-hand attack damage multiplier, plus a flat floor bonus when the Netherite
 * floor applies. Amounts come from the server config on each call, and the add helper drops any
 * zero amount.
 */
package com.briveren.neovitae.common.event;

import com.briveren.neovitae.NeoVitae;
import com.briveren.neovitae.ServerConfig;
import com.briveren.neovitae.common.item.soul.HellforgedHelper;
import com.briveren.neovitae.common.item.soul.ISentientTool;
import com.briveren.neovitae.common.item.soul.LexVitaeItem;
import com.briveren.neovitae.common.tag.NVTags;

import net.minecraft.core.Holder;
import net.minecraft.world.entity.EquipmentSlotGroup;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.ItemAttributeModifierEvent;

/**
 * Applies Hellforged attribute modifiers to sentient gear through NeoForge's
 * {@link ItemAttributeModifierEvent}.
 */
@EventBusSubscriber(modid = "neovitae")
public final class HellforgedEventHandler {

	private HellforgedEventHandler() {
	}

	@SubscribeEvent
	public static void onItemAttributes(ItemAttributeModifierEvent event) {
		ItemStack stack = event.getItemStack();
		if (!HellforgedHelper.isHellforged(stack)) {
			return;
		}
		ServerConfig config = NeoVitae.SERVER_CONFIG;
		if (stack.is(NVTags.Items.SENTIENT_SET) && stack.getItem() instanceof ArmorItem armor) {
			EquipmentSlotGroup group = EquipmentSlotGroup.bySlot(armor.getEquipmentSlot());
			// The type name makes each piece's modifier ids distinct, so a worn helmet and
			// chestplate never share an id.
			String slot = armor.getType().getName();
			double armorBonus = switch (armor.getType()) {
				case HELMET -> config.HELLFORGED_ARMOR_HELMET.get();
				case CHESTPLATE -> config.HELLFORGED_ARMOR_CHESTPLATE.get();
				case LEGGINGS -> config.HELLFORGED_ARMOR_LEGGINGS.get();
				// BODY shares the boots value because the switch over the armor type must cover
				// every case.
				case BOOTS, BODY -> config.HELLFORGED_ARMOR_BOOTS.get();
			};
			add(event, Attributes.ARMOR, "hellforged_armor_" + slot, armorBonus, AttributeModifier.Operation.ADD_VALUE, group);
			add(event, Attributes.ARMOR_TOUGHNESS, "hellforged_toughness_" + slot, config.HELLFORGED_ARMOR_TOUGHNESS.get(), AttributeModifier.Operation.ADD_VALUE, group);
			add(event, Attributes.KNOCKBACK_RESISTANCE, "hellforged_knockback_" + slot, config.HELLFORGED_KNOCKBACK_RESISTANCE.get(), AttributeModifier.Operation.ADD_VALUE, group);
			return;
		}
		// Reached only by stacks that are not sentient-set armor.
		if (stack.getItem() instanceof ISentientTool) {
			// An inactive Lex Vitae gets no Hellforged damage bonus.
			if (stack.getItem() instanceof LexVitaeItem && !LexVitaeItem.isActive(stack)) {
				return;
			}
			// The floor damage follows the same rule as the applied Netherite floor: config
			// enabled and not a Lex Vitae.
			if (HellforgedHelper.hasNetheriteFloor(stack)) {
				add(event, Attributes.ATTACK_DAMAGE, "hellforged_floor_damage", config.HELLFORGED_FLOOR_DAMAGE.get(), AttributeModifier.Operation.ADD_VALUE, EquipmentSlotGroup.MAINHAND);
			}
			// The config multiplier becomes a total-multiplier amount: 1.5 gives 0.5, scaling
			// final damage by 1.5. A multiplier of 1.0 gives 0, which add skips.
			add(event, Attributes.ATTACK_DAMAGE, "hellforged_damage", config.HELLFORGED_DAMAGE_MULTIPLIER.get() - 1, AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL, EquipmentSlotGroup.MAINHAND);
		}
	}

	private static void add(ItemAttributeModifierEvent event, Holder<Attribute> attribute, String id, double amount, AttributeModifier.Operation operation, EquipmentSlotGroup group) {
		// A zero amount adds no modifier at all, so disabling a bonus in config removes it
		// completely.
		if (amount != 0) {
			event.addModifier(attribute, new AttributeModifier(NeoVitae.rl(id), amount, operation), group);
		}
	}

}
