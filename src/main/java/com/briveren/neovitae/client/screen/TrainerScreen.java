/*
 * Draws a client-side trainer panel that lists the trainable upgrades, sorted by their translated
 * names, in a scrolling window of rows. Each row shows the current level derived from the chest's
 * stored XP, the max level and the training cap, with minus and plus steppers beside it. renderBg
 * and mouseClicked walk the same visible slice, from scroll to scroll plus VISIBLE_ROWS, and take
 * positions from listTop and stepperX, so the click boxes line up with the drawn boxes. step
 * writes the new cap into the chest's LIMITS component right away and then sends it to the server.
 */
package com.briveren.neovitae.client.screen;

import com.briveren.neovitae.common.datacomponent.NVDataComponents;
import com.briveren.neovitae.common.datacomponent.SentientStats;
import com.briveren.neovitae.common.datacomponent.UpgradeLimits;
import com.briveren.neovitae.common.menu.TrainerMenu;
import com.briveren.neovitae.common.network.SetTrainingCapPayload;
import com.briveren.neovitae.common.sentient.SentientHelper;
import com.briveren.neovitae.common.sentient.SentientUpgrade;

import java.util.Comparator;
import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.core.Holder;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.network.PacketDistributor;

/**
 * Sentient Trainer: a scrollable list of trainable upgrades, each with a
 * current/max level readout and -/+ steps for the training cap
 * (0 = off, up to the upgrade's max).
 */
public class TrainerScreen extends AbstractContainerScreen<TrainerMenu> {
    private static final int PANEL_WIDTH = 232;
    private static final int TITLE_HEIGHT = 22;
    private static final int HINT_HEIGHT = 12;
    private static final int ROW_HEIGHT = 16;
    private static final int VISIBLE_ROWS = 10;
    private static final int LIST_X = 6;
    private static final int PAD_BOTTOM = 8;
    private static final int STEP_W = 12;
    private static final int VALUE_W = 26;
    private static final int SCROLL_W = 4;

    private static final int BORDER = 0xFF6B1A1A;
    private static final int BG_OUTER = 0xCC1A0A0A;
    private static final int BG_INNER = 0xCC2A1520;

    /**
     * Starts empty, so render and click loops draw and hit nothing until init fills it from a
     * loaded level.
     */
    private List<Holder<SentientUpgrade>> upgrades = List.of();
    /**
     * Index of the first visible upgrade, kept within 0..maxScroll().
     */
    private int scroll;

    public TrainerScreen(TrainerMenu menu, Inventory inv, Component title) {
        super(menu, inv, title);
        this.imageWidth = PANEL_WIDTH;
        // Total panel height is 22 + 12 + 10 * 16 + 8 = 202.
        this.imageHeight = TITLE_HEIGHT + HINT_HEIGHT + VISIBLE_ROWS * ROW_HEIGHT + PAD_BOTTOM;
    }

    @Override
    protected void init() {
        super.init();
        if (minecraft != null && minecraft.level != null) {
            // Rebuilt on every init, for example after a resize, and sorted by the display string
            // so the order follows the client language.
            upgrades = TrainerMenu.trainable(minecraft.level.registryAccess()).stream()
                    .sorted(Comparator.comparing(holder -> Component.translatable(
                            SentientUpgrade.descriptionId(holder.getKey())).getString()))
                    .toList();
        }
        // Re-clamped after the rebuild because the list may now be shorter than the old scroll
        // position allows.
        this.scroll = Mth.clamp(this.scroll, 0, maxScroll());
    }

    private int maxScroll() {
        // For example, 14 upgrades give 4 scroll positions; 10 or fewer give 0, which hides the
        // scrollbar and disables wheel scrolling.
        return Math.max(0, upgrades.size() - VISIBLE_ROWS);
    }

    private ItemStack chest() {
        return SentientHelper.getChest(menu.getPlayer());
    }

    private int listTop() {
        return topPos + TITLE_HEIGHT + HINT_HEIGHT;
    }

    private int stepperX() {
        // Right-aligns the stepper group against the scrollbar. With leftPos 0 it is 232 - 6 - 4 -
        // 2 - 50 = 170: minus at 170..182, cap value at 182..208, plus at 208..220, then a 2-pixel
        // gap before the track at 222.
        return leftPos + imageWidth - LIST_X - SCROLL_W - 2 - (STEP_W * 2 + VALUE_W);
    }

    @Override
    protected void renderBg(GuiGraphics gfx, float partialTick, int mouseX, int mouseY) {
        gfx.fill(leftPos, topPos, leftPos + imageWidth, topPos + imageHeight, BG_OUTER);
        gfx.fill(leftPos + 1, topPos + 1, leftPos + imageWidth - 1, topPos + imageHeight - 1, BG_INNER);
        gfx.fill(leftPos, topPos, leftPos + imageWidth, topPos + 1, BORDER);
        gfx.fill(leftPos, topPos + imageHeight - 1, leftPos + imageWidth, topPos + imageHeight, BORDER);
        gfx.fill(leftPos, topPos, leftPos + 1, topPos + imageHeight, BORDER);
        gfx.fill(leftPos + imageWidth - 1, topPos, leftPos + imageWidth, topPos + imageHeight, BORDER);

        ItemStack chest = chest();
        UpgradeLimits limits = chest.getOrDefault(NVDataComponents.LIMITS, UpgradeLimits.EMPTY);
        SentientStats stats = chest.getOrDefault(NVDataComponents.UPGRADES, SentientStats.EMPTY);

        int sx = stepperX();
        for (int row = 0; row < VISIBLE_ROWS && scroll + row < upgrades.size(); row++) {
            Holder<SentientUpgrade> holder = upgrades.get(scroll + row);
            int y = listTop() + row * ROW_HEIGHT;
            // Centres 8-pixel-tall text in the 16-pixel row, giving an offset of 4.
            int textY = y + (ROW_HEIGHT - 8) / 2;
            // Row hover stops 2 pixels left of the steppers, so hovering a stepper highlights only
            // that button.
            boolean rowHover = mouseX >= leftPos + LIST_X && mouseX < sx - 2
                    && mouseY >= y && mouseY < y + ROW_HEIGHT;
            gfx.fill(leftPos + LIST_X, y, leftPos + imageWidth - LIST_X - SCROLL_W - 2, y + ROW_HEIGHT - 1,
                    rowHover ? 0x553A1520 : (row % 2 == 0 ? 0x22000000 : 0x11000000));

            // An upgrade with no XP entry counts as 0 XP.
            int level = SentientHelper.getLevelFromXp(holder, stats.upgrades().getOrDefault(holder, 0f));
            int maxLevel = SentientHelper.getMaxLevel(holder);
            int cap = limits.capLevel(holder);

            gfx.drawString(font, Component.translatable(SentientUpgrade.descriptionId(holder.getKey())),
                    leftPos + LIST_X + 3, textY, level > 0 ? 0xFFE0C8CF : 0xFF9A8088, false);

            String readout = level + "/" + maxLevel;
            // Right-aligns the level/max readout so it ends LIST_X pixels left of the minus
            // button.
            gfx.drawString(font, readout, sx - LIST_X - font.width(readout), textY, 0xFF9A8088, false);

            boolean minusHover = inBox(mouseX, mouseY, sx, y, STEP_W);
            boolean plusHover = inBox(mouseX, mouseY, sx + STEP_W + VALUE_W, y, STEP_W);
            gfx.fill(sx, y + 1, sx + STEP_W, y + ROW_HEIGHT - 2, minusHover ? 0x55FFFFFF : 0x33000000);
            gfx.fill(sx + STEP_W + VALUE_W, y + 1, sx + STEP_W * 2 + VALUE_W, y + ROW_HEIGHT - 2,
                    plusHover ? 0x55FFFFFF : 0x33000000);
            gfx.drawString(font, "-", sx + (STEP_W - font.width("-")) / 2, textY, 0xFFE0C0C8, false);
            gfx.drawString(font, "+", sx + STEP_W + VALUE_W + (STEP_W - font.width("+")) / 2, textY, 0xFFE0C0C8, false);

            Component capText;
            int capColor;
            // A cap of 0 or less shows as off, a cap at or above the max level shows as max, and
            // anything between shows the number.
            if (cap <= 0) {
                capText = Component.translatable("gui.neovitae.trainer.off");
                capColor = 0xFFE05050;
            } else if (cap >= maxLevel) {
                capText = Component.translatable("gui.neovitae.trainer.max");
                capColor = 0xFF7FD47F;
            } else {
                capText = Component.literal(String.valueOf(cap));
                capColor = 0xFFFFFFFF;
            }
            gfx.drawString(font, capText, sx + STEP_W + (VALUE_W - font.width(capText)) / 2, textY, capColor, false);
        }

        if (maxScroll() > 0) {
            int trackX = leftPos + imageWidth - LIST_X - SCROLL_W;
            int trackH = VISIBLE_ROWS * ROW_HEIGHT;
            gfx.fill(trackX, listTop(), trackX + SCROLL_W, listTop() + trackH, 0x33000000);
            // Thumb length is the visible fraction of the track, at least 12 pixels. With 20
            // upgrades it is 160 * 10 / 20 = 80.
            int thumbH = Math.max(12, trackH * VISIBLE_ROWS / upgrades.size());
            // The surrounding check keeps maxScroll() above 0, so the division is defined. With 20
            // upgrades and scroll 5, the offset is (160 - 80) * 5 / 10 = 40.
            int thumbY = listTop() + (trackH - thumbH) * scroll / maxScroll();
            gfx.fill(trackX, thumbY, trackX + SCROLL_W, thumbY + thumbH, 0xFF8A3A4A);
        }
    }

    private boolean inBox(double mouseX, double mouseY, int x, int y, int w) {
        // The hit area spans the full row height, while the buttons are drawn from y + 1 to y +
        // 14.
        return mouseX >= x && mouseX < x + w && mouseY >= y && mouseY < y + ROW_HEIGHT;
    }

    @Override
    protected void renderLabels(GuiGraphics gfx, int mouseX, int mouseY) {
        // Label coordinates are relative to the panel origin. The hint sits directly under the
        // 22-pixel title band.
        gfx.drawString(font, title, (imageWidth - font.width(title)) / 2, 8, 0xFFE7B0C0, false);
        Component hint = Component.translatable("gui.neovitae.trainer.hint");
        gfx.drawString(font, hint, (imageWidth - font.width(hint)) / 2, TITLE_HEIGHT, 0xFF9A8088, false);
    }

    @Override
    public void render(GuiGraphics gfx, int mouseX, int mouseY, float partialTick) {
        super.render(gfx, mouseX, mouseY, partialTick);
        renderTooltip(gfx, mouseX, mouseY);
    }

    @Override
    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        // Only the left button steps caps, and it checks the same rows renderBg drew. Other
        // buttons and misses go to the superclass.
        if (button == 0) {
            int sx = stepperX();
            for (int row = 0; row < VISIBLE_ROWS && scroll + row < upgrades.size(); row++) {
                int y = listTop() + row * ROW_HEIGHT;
                Holder<SentientUpgrade> holder = upgrades.get(scroll + row);
                if (inBox(mouseX, mouseY, sx, y, STEP_W)) {
                    step(holder, -1);
                    return true;
                }
                if (inBox(mouseX, mouseY, sx + STEP_W + VALUE_W, y, STEP_W)) {
                    step(holder, 1);
                    return true;
                }
            }
        }
        return super.mouseClicked(mouseX, mouseY, button);
    }

    /**
     * Steps an upgrade's cap by one (or fully, with shift), applies it to the
     * chest locally and sends it to the server.
     */
    private void step(Holder<SentientUpgrade> holder, int direction) {
        ItemStack chest = chest();
        UpgradeLimits limits = chest.getOrDefault(NVDataComponents.LIMITS, UpgradeLimits.EMPTY);
        int maxLevel = SentientHelper.getMaxLevel(holder);
        // Shift jumps straight to 0 or to the max; otherwise the cap moves by one. With cap 3 and
        // max 5, plus gives 4 and shift plus gives 5. Minus at 0 asks for -1, which clamps back to
        // 0.
        int requested = Screen.hasShiftDown()
                ? (direction < 0 ? 0 : maxLevel)
                : limits.capLevel(holder) + direction;
        int next = Mth.clamp(requested, 0, maxLevel);
        // When the clamped value equals the current cap, as at either end, nothing is written,
        // sent or played.
        if (next == limits.capLevel(holder)) return;

        // Writing the component on the client stack lets the next frame show the new cap before
        // the server answers.
        chest.set(NVDataComponents.LIMITS, limits.withCap(holder, next, upgrades));
        // The packet identifies the upgrade by its registry key. A holder without a key changes
        // only the local stack.
        holder.unwrapKey().ifPresent(key ->
                PacketDistributor.sendToServer(new SetTrainingCapPayload(key.location(), next)));
        if (minecraft != null) {
            minecraft.getSoundManager().play(SimpleSoundInstance.forUI(SoundEvents.UI_BUTTON_CLICK, 1.0F));
        }
    }

    @Override
    public boolean mouseScrolled(double mouseX, double mouseY, double scrollX, double scrollY) {
        if (maxScroll() > 0 && scrollY != 0) {
            // Each wheel event moves exactly one row whatever its magnitude. A positive scrollY,
            // wheel up, lowers the index toward the top.
            scroll = Mth.clamp(scroll - (int) Math.signum(scrollY), 0, maxScroll());
            return true;
        }
        return super.mouseScrolled(mouseX, mouseY, scrollX, scrollY);
    }
}
