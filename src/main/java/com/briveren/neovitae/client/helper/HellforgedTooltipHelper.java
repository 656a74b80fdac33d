/*
 * Adds the hellforged tooltip rows for an item stack: a colored header, then indented gray detail
 * rows chosen by item type, stack components and server config values. Stacks that are not
 * hellforged get no rows at all. The private helpers only format rows: one indents and grays a
 * line, the other prints a multiplier without a needless decimal.
 */
package com.briveren.neovitae.client.helper;

import com.briveren.neovitae.NeoVitae;
import com.briveren.neovitae.client.event.ClientModEventHandler;
import com.briveren.neovitae.common.item.NVItems;
import com.briveren.neovitae.common.item.soul.HellforgedHelper;
import com.briveren.neovitae.common.item.soul.ISentientTool;
import com.briveren.neovitae.common.item.soul.LexVitaeItem;

import java.util.List;
import java.util.Locale;

import net.minecraft.ChatFormatting;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;
import net.minecraft.network.chat.TextColor;
import net.minecraft.world.item.ItemStack;

public final class HellforgedTooltipHelper {
    /**
     * RGB colour for the header row; it has no alpha byte because TextColor.fromRgb takes plain
     * RGB.
     */
    public static final int HELLFORGED_COLOR = 0xFF9A6A;

    private HellforgedTooltipHelper() {}

    /**
     * Rows are appended to the caller's list in a fixed order: header, training, netherite floor,
     * drain, fire resistance, silk-touch toggle, each row only when its own check passes.
     */
    public static void append(ItemStack stack, List<Component> tooltip) {
        if (!HellforgedHelper.isHellforged(stack)) {
            return;
        }
        tooltip.add(Component.translatable("tooltip.neovitae.hellforged")
                .withStyle(Style.EMPTY.withColor(TextColor.fromRgb(HELLFORGED_COLOR))));

        if (stack.is(NVItems.SENTIENT_PLATE.get())) {
            tooltip.add(detail(Component.translatable("tooltip.neovitae.hellforged.training",
                    format(NeoVitae.SERVER_CONFIG.HELLFORGED_TRAINING_MULTIPLIER.get()))));
        }
        if (HellforgedHelper.hasNetheriteFloor(stack)) {
            tooltip.add(detail(Component.translatable("tooltip.neovitae.hellforged.netherite_floor")));
        }
        if (stack.getItem() instanceof ISentientTool) {
            double drain = NeoVitae.SERVER_CONFIG.HELLFORGED_DRAIN_MULTIPLIER.get();
            // The drain row shows the reduction as a whole percent, e.g. a multiplier of 0.75
            // gives (1 - 0.75) * 100 = "25"; a multiplier of 1.0 or more adds no row.
            if (drain < 1.0D) {
                tooltip.add(detail(Component.translatable("tooltip.neovitae.hellforged.drain",
                        String.format(Locale.ROOT, "%.0f", (1.0D - drain) * 100.0D))));
            }
        }

        // Lex Vitae items are left out of the fire-resistant row even when they carry the
        // component.
        if (!(stack.getItem() instanceof LexVitaeItem) && stack.has(DataComponents.FIRE_RESISTANT)) {
            tooltip.add(detail(Component.translatable("tooltip.neovitae.hellforged.fire_resistant")));
        }
        if (LexVitaeItem.canToggleSilkTouch(stack)) {
            // The current key bound to the mode mapping is passed into the text, so the row
            // follows the player's rebinding.
            tooltip.add(detail(Component.translatable("tooltip.neovitae.hellforged.silk_toggle",
                    ClientModEventHandler.LEX_MODE.getTranslatedKeyMessage())));
        }
    }

    /** Indented gray line so the rows read as detail under the header. */
    private static Component detail(Component line) {
        return Component.literal(" ").append(line).withStyle(ChatFormatting.GRAY);
    }

    /**
     * Whole values drop the decimals, e.g. 2.0 gives "2", while 1.5 keeps Double's own text "1.5".
     */
    private static String format(double value) {
        return value == Math.rint(value)
                ? String.format(Locale.ROOT, "%.0f", value)
                : String.format(Locale.ROOT, "%s", value);
    }
}
