/*
 * Client screen for the sanguine crafter: it draws the background, a progress arrow and a status
 * line, and shows a status tooltip from the menu's synced data slots. The mode, redstone and
 * chunk-loading buttons, plus scroll and right-click on the limit button, first change the block
 * entity on the client, then send the new value to the server through sendSetting. A side
 * configuration panel gets first chance at clicks and keys, and it highlights the slots of the
 * armed group. Button tooltips are rebuilt on every tick. A public entry point lets JEI drops fill
 * the nine template slots.
 */
package com.briveren.neovitae.client.screen;

import com.briveren.neovitae.NeoVitae;
import com.briveren.neovitae.client.widgets.FlatButton;
import com.briveren.neovitae.client.widgets.SideConfigPanel;
import com.briveren.neovitae.common.blockentity.SanguineCrafterBlockEntity;
import com.briveren.neovitae.common.menu.SanguineCrafterMenu;
import com.briveren.neovitae.common.network.SanguineCrafterSettingPayload;
import com.briveren.neovitae.common.network.SanguineCrafterTemplatePayload;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Optional;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.neoforge.network.PacketDistributor;

public class SanguineCrafterScreen extends AbstractContainerScreen<SanguineCrafterMenu> {
    private static final ResourceLocation BACKGROUND =
            NeoVitae.rl("textures/gui/sanguine_crafter.png");
    /**
     * The arrow rectangle, relative to the GUI origin, is used both for the hover check and for
     * the fill blit, so the two always cover the same area.
     */
    private static final int ARROW_X = 66;
    private static final int ARROW_Y = 37;
    private static final int ARROW_W = 24;
    private static final int ARROW_H = 16;
    /**
     * Upper bound for the output limit; the ctrl scroll step is MAX_LIMIT / 9 = 64.
     */
    private static final int MAX_LIMIT = 576;

    private SideConfigPanel sidePanel;
    private FlatButton modeButton;
    private FlatButton redstoneButton;
    private FlatButton limitButton;
    private FlatButton chunkLoadingButton;

    public SanguineCrafterScreen(SanguineCrafterMenu menu, Inventory playerInventory,
            Component title) {
        super(menu, playerInventory, title);
        // The main image is 212x244 inside a 256x256 texture; the arrow fill is read from u = 212
        // and the slot highlight from u = 236, both to the right of that area.
        this.imageWidth = 212;
        this.imageHeight = 244;
        this.titleLabelX = 8;
        this.titleLabelY = 6;
        this.inventoryLabelX = 8;
        this.inventoryLabelY = 152;
    }

    @Override
    public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        super.render(guiGraphics, mouseX, mouseY, partialTick);
        this.renderTooltip(guiGraphics, mouseX, mouseY);
    }

    @Override
    protected void init() {
        super.init();
        SanguineCrafterBlockEntity tile = this.menu.tile;
        // The side panel reads activeGroup through a supplier, so it always sees the tile's
        // current value, and it labels groups with groupName.
        this.sidePanel = new SideConfigPanel(tile, tile.getSideConfig(), () -> tile.activeGroup,
                SanguineCrafterScreen::groupName, 1, tile);
        // Widget positions depend on leftPos and topPos, which super.init() has just computed.
        this.sidePanel.create(b -> addRenderableWidget(b), this.leftPos + 157, this.topPos + 56);

        this.modeButton = addRenderableWidget(new FlatButton(this.leftPos + 8, this.topPos + 78, 54, 14,
                () -> Component.translatable(modeKey(tile.getMode()) + ".short"), b -> {
                    SanguineCrafterBlockEntity.Mode next = tile.getMode().next();
                    tile.setMode(next);
                    sendSetting(SanguineCrafterSettingPayload.MODE, next.ordinal());
                }));
        this.redstoneButton = addRenderableWidget(new FlatButton(this.leftPos + 66, this.topPos + 77, 16, 16,
                Component::empty, () -> redstoneIcon(tile.getRedstoneMode()), b -> {
                    SanguineCrafterBlockEntity.RedstoneMode next = tile.getRedstoneMode().next();
                    tile.setRedstoneMode(next);
                    sendSetting(SanguineCrafterSettingPayload.REDSTONE, next.ordinal());
                }));
        // Clicking does nothing here; the limit changes only by scrolling or right-clicking, as
        // handled in mouseScrolled and mouseClicked. A limit of 0 or below reads as "none".
        this.limitButton = addRenderableWidget(new FlatButton(this.leftPos + 86, this.topPos + 78, 62, 14,
                () -> tile.getOutputLimit() <= 0
                        ? Component.translatable("gui.neovitae.sanguine_crafter.limit.none")
                        : Component.translatable("gui.neovitae.sanguine_crafter.limit.value", tile.getOutputLimit()),
                b -> { }));
        this.chunkLoadingButton = addRenderableWidget(new FlatButton(this.leftPos + 181, this.topPos + 122, 16, 16,
                Component::empty, () -> chunkLoadingIcon(tile.isChunkLoadingEnabled()), b -> {
                    boolean next = !tile.isChunkLoadingEnabled();
                    tile.setChunkLoadingEnabled(next);
                    sendSetting(SanguineCrafterSettingPayload.CHUNK_LOADING, next ? 1 : 0);
                }));
        // This must run after all four buttons are assigned, because refreshTooltips uses each of
        // them.
        refreshTooltips();
    }

    /**
     * Sends the setting id and its int value with the block position, then rebuilds the tooltips
     * so they show the new value before the next tick.
     */
    private void sendSetting(int setting, int value) {
        PacketDistributor.sendToServer(
                new SanguineCrafterSettingPayload(this.menu.tile.getBlockPos(), setting, value));
        refreshTooltips();
    }

    @Override
    protected void containerTick() {
        super.containerTick();
        this.sidePanel.tick();
        // Rebuilding each tick keeps the tooltips in line with values the server may change while
        // the screen is open.
        refreshTooltips();
    }

    private void refreshTooltips() {
        SanguineCrafterBlockEntity tile = this.menu.tile;
        this.modeButton.setTooltip(Tooltip.create(lines(
                Component.translatable("gui.neovitae.sanguine_crafter.mode",
                        Component.translatable(modeKey(tile.getMode())).withStyle(ChatFormatting.YELLOW)),
                Component.translatable(modeKey(tile.getMode()) + ".desc").withStyle(ChatFormatting.GRAY),
                Component.translatable("gui.neovitae.sanguine_crafter.click_to_change")
                        .withStyle(ChatFormatting.DARK_GRAY))));
        this.redstoneButton.setTooltip(Tooltip.create(lines(
                Component.translatable("gui.neovitae.sanguine_crafter.redstone",
                        Component.translatable("gui.neovitae.sanguine_crafter.redstone."
                                + tile.getRedstoneMode().name().toLowerCase(Locale.ROOT))
                                .withStyle(ChatFormatting.YELLOW)),
                Component.translatable("gui.neovitae.sanguine_crafter.click_to_change")
                        .withStyle(ChatFormatting.DARK_GRAY))));
        this.limitButton.setTooltip(Tooltip.create(lines(
                Component.translatable("gui.neovitae.sanguine_crafter.limit.desc"),
                Component.translatable("gui.neovitae.sanguine_crafter.limit.scroll")
                        .withStyle(ChatFormatting.GRAY),
                Component.translatable("gui.neovitae.sanguine_crafter.limit.reset")
                        .withStyle(ChatFormatting.GRAY))));
        this.chunkLoadingButton.setTooltip(Tooltip.create(lines(
                Component.translatable("gui.neovitae.sanguine_crafter.chunk_loading_toggle",
                        Component.translatable(tile.isChunkLoadingEnabled() ? "options.on" : "options.off")
                                .withStyle(ChatFormatting.YELLOW)),
                Component.translatable("gui.neovitae.sanguine_crafter.chunk_loading_toggle.desc")
                        .withStyle(ChatFormatting.GRAY),
                Component.translatable("gui.neovitae.sanguine_crafter.click_to_change")
                        .withStyle(ChatFormatting.DARK_GRAY))));
    }

    /**
     * Joins the lines with "\n" between them and nothing before the first one; no arguments give
     * an empty component.
     */
    private static Component lines(Component... lines) {
        MutableComponent root = Component.empty();
        for (int i = 0; i < lines.length; i++) {
            if (i > 0) root.append("\n");
            root.append(lines[i]);
        }
        return root;
    }

    /**
     * E.g. a mode named AUTO gives "gui.neovitae.sanguine_crafter.mode.auto"; callers add ".short"
     * or ".desc" to reach the related keys.
     */
    private static String modeKey(SanguineCrafterBlockEntity.Mode mode) {
        return "gui.neovitae.sanguine_crafter.mode." + mode.name().toLowerCase(Locale.ROOT);
    }

    private static ItemStack redstoneIcon(SanguineCrafterBlockEntity.RedstoneMode mode) {
        // This switch expression has no default, so it has to cover every RedstoneMode constant to
        // compile.
        return switch (mode) {
            case IGNORED -> new ItemStack(Items.GUNPOWDER);
            case HIGH -> new ItemStack(Items.REDSTONE);
            case LOW -> new ItemStack(Items.REDSTONE_TORCH);
        };
    }

    private static ItemStack chunkLoadingIcon(boolean enabled) {
        return new ItemStack(enabled ? Items.ENDER_EYE : Items.ENDER_PEARL);
    }

    /**
     * Maps the side panel's group index to a label; any index other than 0, 1 or 2 falls to the
     * gem label.
     */
    private static Component groupName(int group) {
        String key = switch (group) {
            case 0 -> "input";
            case 1 -> "output";
            case 2 -> "orb";
            // Gem slot and anything unmapped.
            default -> "gem";
        };
        return Component.translatable("gui.neovitae.sanguine_crafter.group." + key)
                .withStyle(ChatFormatting.YELLOW);
    }

    /**
     * JEI ghost-drag landed {@code stack} on template slot {@code index}. Merged
     * with the current template so dragging several items one at a time
     * accumulates instead of each drop clobbering the previous one; applied
     * locally and sent to the server.
     */
    public void setTemplateSlotFromJei(int index, ItemStack stack) {
        if (stack.isEmpty()) {
            return;
        }
        SanguineCrafterBlockEntity tile = this.menu.tile;
        // Every slot other than index is copied, so the tile's own stacks are not changed through
        // this list, and the dropped stack is cut to a count of 1. An index outside 0..8 replaces
        // nothing and resends the current template unchanged.
        List<ItemStack> stacks = new ArrayList<>(9);
        for (int i = 0; i < 9; i++) {
            stacks.add(i == index ? stack.copyWithCount(1) : tile.template.getStackInSlot(i).copy());
        }
        // An ingredient placed in auto mode is stored as a crafting template.
        SanguineCrafterBlockEntity.Mode mode = tile.getMode() == SanguineCrafterBlockEntity.Mode.AUTO
                ? SanguineCrafterBlockEntity.Mode.CRAFTING
                : tile.getMode();
        // The template is set on the client first, then the same list and the mode's ordinal go to
        // the server.
        tile.setTemplate(mode, stacks);
        PacketDistributor.sendToServer(new SanguineCrafterTemplatePayload(
                tile.getBlockPos(), mode.ordinal(), stacks));
    }

    @Override
    public boolean keyPressed(int keyCode, int scanCode, int modifiers) {
        // The side panel handles keys before the normal screen handling and consumes any key it
        // takes.
        if (this.sidePanel.keyPressed(keyCode, getFocused())) {
            return true;
        }
        return super.keyPressed(keyCode, scanCode, modifiers);
    }

    @Override
    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        // Clicks on the side panel are consumed before the limit reset or slot handling can see
        // them.
        if (this.sidePanel.mouseClicked(mouseX, mouseY, button)) {
            return true;
        }
        // Right-click over the limit value resets it to "none".
        if (button == 1 && this.limitButton.isMouseOver(mouseX, mouseY)) {
            this.menu.tile.setOutputLimit(0);
            sendSetting(SanguineCrafterSettingPayload.LIMIT, 0);
            return true;
        }
        return super.mouseClicked(mouseX, mouseY, button);
    }

    @Override
    public boolean mouseScrolled(double mouseX, double mouseY, double scrollX, double scrollY) {
        // Scrolling over the limit button always consumes the event, even when the value does not
        // change.
        if (scrollY != 0 && this.limitButton.isMouseOver(mouseX, mouseY)) {
            // 1 per scroll, with shift 10 and ctrl 64.
            int step = Screen.hasControlDown() ? MAX_LIMIT / 9 : (Screen.hasShiftDown() ? 10 : 1);
            int current = this.menu.tile.getOutputLimit();
            // The result is clamped to 0..576, e.g. 60 with shift up gives 70, 540 with ctrl up
            // gives min(576, 604) = 576, and 5 scrolled down gives 0.
            int next = Math.max(0, Math.min(MAX_LIMIT, current + (scrollY > 0 ? step : -step)));
            // A packet is sent only when the clamped value really changed, so scrolling at either
            // bound sends nothing.
            if (next != current) {
                this.menu.tile.setOutputLimit(next);
                sendSetting(SanguineCrafterSettingPayload.LIMIT, next);
            }
            return true;
        }
        return super.mouseScrolled(mouseX, mouseY, scrollX, scrollY);
    }

    private SanguineCrafterBlockEntity.Status status() {
        // Data slot 0 carries the status index.
        return SanguineCrafterBlockEntity.Status.byIndex(this.menu.getData(0));
    }

    /**
     * Colours are ARGB: green while crafting, gray for idle, disabled or limit reached, and red
     * for any other status.
     */
    private static int statusColor(SanguineCrafterBlockEntity.Status status) {
        return switch (status) {
            case CRAFTING -> 0xFF60C060;
            case IDLE, DISABLED, LIMIT_REACHED -> 0xFFA0A0A0;
            default -> 0xFFE05050;
        };
    }

    @Override
    protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
        guiGraphics.drawString(this.font, this.title, this.titleLabelX, this.titleLabelY,
                0xFFB0A0A0, false);
        guiGraphics.drawString(this.font, this.playerInventoryTitle, this.inventoryLabelX,
                this.inventoryLabelY, 0xFFB0A0A0, false);

        SanguineCrafterBlockEntity.Status status = status();
        Component text = Component.translatable("gui.neovitae.sanguine_crafter.status."
                + status.name().toLowerCase(Locale.ROOT));
        // The text is cut to 146 pixels, the same width that isOverStatus checks.
        guiGraphics.drawString(this.font, this.font.substrByWidth(text, 146).getString(),
                8, 98, statusColor(status), false);
    }

    @Override
    protected void renderTooltip(GuiGraphics guiGraphics, int mouseX, int mouseY) {
        super.renderTooltip(guiGraphics, mouseX, mouseY);
        // The status tooltip shares one list for both hover areas; data slots 3, 4 and 2 supply
        // the parallel count, speed and chunk-loading state.
        if (isOverArrow(mouseX, mouseY) || isOverStatus(mouseX, mouseY)) {
            List<Component> tooltip = new ArrayList<>();
            SanguineCrafterBlockEntity.Status status = status();
            tooltip.add(Component.translatable("gui.neovitae.sanguine_crafter.status."
                    + status.name().toLowerCase(Locale.ROOT)).withColor(statusColor(status) & 0xFFFFFF));
            tooltip.add(Component.translatable("gui.neovitae.sanguine_crafter.parallel",
                    this.menu.getData(3)).withStyle(ChatFormatting.GRAY));
            tooltip.add(Component.translatable("gui.neovitae.sanguine_crafter.speed",
                    this.menu.getData(4)).withStyle(ChatFormatting.GRAY));
            SanguineCrafterBlockEntity.ChunkLoading state =
                    SanguineCrafterBlockEntity.ChunkLoading.byIndex(this.menu.getData(2));
            tooltip.add(Component.translatable("gui.neovitae.sanguine_crafter.chunk_loading."
                    + state.name().toLowerCase(Locale.ROOT))
                    .withStyle(ChatFormatting.GRAY));
            // The owner row is left out when the name is empty.
            if (!this.menu.tile.getOwnerName().isEmpty()) {
                tooltip.add(Component.translatable("gui.neovitae.sanguine_crafter.owner",
                        this.menu.tile.getOwnerName()).withStyle(ChatFormatting.DARK_GRAY));
            }
            guiGraphics.renderTooltip(this.font, tooltip, Optional.empty(), mouseX, mouseY);
        }
    }

    private boolean isOverArrow(double mouseX, double mouseY) {
        int x = this.leftPos + ARROW_X;
        int y = this.topPos + ARROW_Y;
        // The bounds are half-open, so the pixel just past the right or bottom edge is outside.
        return mouseX >= x && mouseX < x + ARROW_W && mouseY >= y && mouseY < y + ARROW_H;
    }

    private boolean isOverStatus(double mouseX, double mouseY) {
        int x = this.leftPos + 8;
        int y = this.topPos + 96;
        // The 146x11 box from (8, 96) covers the status text drawn at y = 98.
        return mouseX >= x && mouseX < x + 146 && mouseY >= y && mouseY < y + 11;
    }

    @Override
    protected void renderBg(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY) {
        guiGraphics.blit(BACKGROUND, this.leftPos, this.topPos, 0.0F, 0.0F,
                this.imageWidth, this.imageHeight, 256, 256);

        // Arrow fill: data 1 is 0..1000 permille of progress.
        int progress = Math.max(0, Math.min(1000, this.menu.getData(1)));
        // Integer division, e.g. 500 permille gives 500 * 24 / 1000 = 12 pixels; values under 42
        // give 0, so nothing is drawn.
        int filled = progress * ARROW_W / 1000;
        if (filled > 0) {
            guiGraphics.blit(BACKGROUND, this.leftPos + ARROW_X, this.topPos + ARROW_Y,
                    212.0F, 0.0F, filled, ARROW_H, 256, 256);
        }

        // Highlight the armed side group.
        int activeGroup = this.menu.tile.activeGroup;
        // A negative activeGroup means no group is armed; the output group (1) takes its highlight
        // from v = 16, every other group from v = 0.
        if (activeGroup >= 0) {
            float v = activeGroup == 1 ? 16 : 0;
            // Only the first 29 menu slots are checked, and groupOf maps each slot index to its
            // group.
            for (int i = 0; i < 29; i++) {
                if (SanguineCrafterBlockEntity.groupOf(i) == activeGroup) {
                    Slot s = this.menu.getSlot(i);
                    guiGraphics.blit(BACKGROUND, this.leftPos + s.x, this.topPos + s.y,
                            236.0F, v, 16, 16, 256, 256);
                }
            }
        }
    }
}
