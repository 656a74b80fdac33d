package com.briveren.neovitae.client.widgets;

import com.briveren.neovitae.common.network.PasteSideConfigPayload;
import com.briveren.neovitae.common.network.SetOutputFacePayload;
import com.briveren.neovitae.common.network.SetSideConfigPayload;
import com.briveren.neovitae.common.sideconfig.OutputFaceConfigurable;
import com.briveren.neovitae.common.sideconfig.SlotSideConfig;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import java.util.function.IntFunction;
import java.util.function.IntSupplier;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.components.toasts.SystemToast;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.neoforge.network.PacketDistributor;

import org.jetbrains.annotations.Nullable;

/**
 * Reusable side-configuration strip for machine screens: six per-face toggles
 * reflecting the <b>active</b> slot's allowlist in the block entity's
 * {@link SlotSideConfig}. Hovering a toggle shows whether that face is allowed
 * for the active slot and, for the push slot, whether the machine pushes out
 * of that face.
 *
 * <p>{@link #isAllowed} reads the config each frame, and {@link #toggleAllowed}
 * updates it locally before sending the packet, so the toggle responds
 * instantly. The owning screen shows/hides the buttons via {@link #tick()}
 * depending on which slot is active.
 *
 * <p>Right-clicking a face while the push slot is active makes it the output
 * face; right-clicking the current output face clears it.
 *
 * <p><b>Copy/paste:</b> unless a text field is focused, the copy key stores
 * every slot's allowlist plus the output face in a static clipboard shared
 * across all machine screens, and the paste key applies it. Paste only works
 * on the same block entity type and slot count. Both show a toast with the
 * result.
 */
public class SideConfigPanel {
    /**
     * One fixed id, so addOrUpdate replaces the previous copy/paste toast instead of stacking
     * another.
     */
    private static final SystemToast.SystemToastId CLIPBOARD_TOAST = new SystemToast.SystemToastId(2000L);

    /** The shared side-config clipboard: one machine type's full config. */
    private record Clipboard(BlockEntityType<?> type, byte[] mask, int face) {
    }

    @Nullable
    private static Clipboard clipboard;

    private final Map<Direction, SideToggleButton> buttons = new EnumMap<>(Direction.class);
    private final BlockEntity tile;
    private final BlockPos pos;
    private final SlotSideConfig config;
    private final IntSupplier activeSlot;
    private final IntFunction<Component> slotName;
    private final int pushSlot;
    @Nullable
    private final OutputFaceConfigurable pushTarget;

    /**
     * @param activeSlot  returns the currently selected slot, or a negative value for none
     * @param slotName    display name for a slot index (tooltips)
     * @param pushSlot    the slot whose output face can be set
     * @param pushTarget  holder of the output face, or null
     */
    public SideConfigPanel(BlockEntity tile, SlotSideConfig config, IntSupplier activeSlot,
                           IntFunction<Component> slotName, int pushSlot,
                           @Nullable OutputFaceConfigurable pushTarget) {
        this.tile = tile;
        this.pos = tile.getBlockPos();
        this.config = config;
        this.activeSlot = activeSlot;
        this.slotName = slotName;
        this.pushSlot = pushSlot;
        this.pushTarget = pushTarget;
    }

    /**
     * Register the six toggle buttons in a two-column grid: down/up on top,
     * north/south in the middle, west/east at the bottom.
     */
    public void create(Consumer<SideToggleButton> add, int x, int y) {
        // create() can run again when the screen is rebuilt. Clearing keeps the map to the newly
        // added buttons, so only those get shown, hidden and retitled.
        buttons.clear();
        addButton(add, x, y, Direction.DOWN, "D");
        addButton(add, x + 18, y, Direction.UP, "U");
        addButton(add, x, y + 18, Direction.NORTH, "N");
        addButton(add, x + 18, y + 18, Direction.SOUTH, "S");
        addButton(add, x, y + 36, Direction.WEST, "W");
        addButton(add, x + 18, y + 36, Direction.EAST, "E");
        // Sets visibility and tooltips right away instead of waiting for the first tick.
        tick();
    }

    private void addButton(Consumer<SideToggleButton> add, int x, int y, Direction direction, String label) {
        SideToggleButton button = new SideToggleButton(x, y, direction, Component.literal(label),
                () -> isAllowed(direction), () -> isPushing(direction),
                btn -> toggleAllowed(direction));
        button.visible = false;
        buttons.put(direction, button);
        add.accept(button);
    }

    /**
     * Reads the config straight from the block entity every frame, so toggles
     * applied locally (see {@link #toggleAllowed}) show immediately.
     */
    private boolean isAllowed(Direction direction) {
        int slot = activeSlot.getAsInt();
        // A negative slot means nothing is selected; the config is never queried with it.
        return slot >= 0 && config.isAllowed(slot, direction);
    }

    private boolean isPushing(Direction direction) {
        return pushTarget != null
                && activeSlot.getAsInt() == pushSlot
                && pushTarget.getOutputFace() == direction;
    }

    private void toggleAllowed(Direction direction) {
        int slot = activeSlot.getAsInt();
        if (slot < 0) return;
        boolean allowed = !config.isAllowed(slot, direction);
        // Apply locally, then tell the server.
        config.setAllowed(slot, direction, allowed);
        // The face goes over the wire as its 3D data value, 0 to 5.
        PacketDistributor.sendToServer(new SetSideConfigPayload(pos, slot, direction.get3DDataValue(), allowed));
        // Rebuilds tooltips so the allowed/blocked line matches the new state at once.
        refreshTooltips();
    }

    /**
     * Right-click a face while the push slot is active to push out of it, or
     * to stop pushing if it already is the output face.
     */
    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        // Returns false for other buttons or slots so the owning screen's own click handling still
        // runs.
        if (button != 1 || pushTarget == null || activeSlot.getAsInt() != pushSlot) {
            return false;
        }
        for (SideToggleButton toggle : buttons.values()) {
            if (toggle.visible && toggle.isMouseOver(mouseX, mouseY)) {
                Direction face = pushTarget.getOutputFace() == toggle.getDirection()
                        ? null : toggle.getDirection();
                pushTarget.setOutputFace(face);
                PacketDistributor.sendToServer(new SetOutputFacePayload(pos,
                        face == null ? -1 : face.get3DDataValue()));
                Minecraft minecraft = Minecraft.getInstance();
                if (minecraft.player != null) {
                    minecraft.player.playSound(SoundEvents.UI_BUTTON_CLICK.value(), 0.4F, 1.0F);
                }
                refreshTooltips();
                return true;
            }
        }
        return false;
    }

    /**
     * Copy/paste keys, unless an edit box is focused so typing in text fields
     * keeps working.
     */
    public boolean keyPressed(int keyCode, @Nullable GuiEventListener focused) {
        if (focused instanceof EditBox) {
            return false;
        }
        if (Screen.isCopy(keyCode)) {
            copy();
            return true;
        }
        if (Screen.isPaste(keyCode)) {
            paste();
            return true;
        }
        return false;
    }

    private void copy() {
        Direction[] dirs = Direction.values();
        // One byte per slot and face, indexed slot * 6 + the face's 3D data value. With 3 slots
        // the mask has 18 bytes, and slot 2 east (value 5) is index 17.
        byte[] mask = new byte[config.slotCount() * dirs.length];
        for (int slot = 0; slot < config.slotCount(); slot++) {
            for (Direction dir : dirs) {
                // Stored as 1 or 0; paste treats any nonzero byte as allowed.
                mask[slot * dirs.length + dir.get3DDataValue()] = (byte) (config.isAllowed(slot, dir) ? 1 : 0);
            }
        }
        // Without a push target the clipboard stores -1, and pasting it onto a machine that has
        // one clears its output face.
        Direction push = pushTarget == null ? null : pushTarget.getOutputFace();
        clipboard = new Clipboard(tile.getType(), mask, push == null ? -1 : push.get3DDataValue());
        notify(Component.translatable("gui.neovitae.side_config.copied", machineName()));
    }

    private void paste() {
        Clipboard copied = clipboard;
        if (copied == null) {
            notify(Component.translatable("gui.neovitae.side_config.empty"));
            return;
        }
        Direction[] dirs = Direction.values();
        // Paste needs the identical block entity type and a mask of exactly slotCount * 6 bytes.
        // The same machine type with a different slot count is refused, and nothing is applied on
        // refusal.
        if (copied.type() != tile.getType() || copied.mask().length != config.slotCount() * dirs.length) {
            notify(Component.translatable("gui.neovitae.side_config.wrong_machine"));
            return;
        }
        // Apply locally so the buttons respond instantly.
        for (int slot = 0; slot < config.slotCount(); slot++) {
            for (Direction dir : dirs) {
                config.setAllowed(slot, dir, copied.mask()[slot * dirs.length + dir.get3DDataValue()] != 0);
            }
        }
        if (pushTarget != null) {
            pushTarget.setOutputFace(copied.face() < 0 ? null : Direction.from3DDataValue(copied.face()));
        }
        // The whole mask and face are sent even when this panel has no push target; only the local
        // output-face update is skipped.
        PacketDistributor.sendToServer(new PasteSideConfigPayload(pos, copied.mask(), copied.face()));
        notify(Component.translatable("gui.neovitae.side_config.pasted", machineName()));
        // Tooltips refresh only while a slot is active; otherwise tick() rebuilds them once one
        // is.
        refreshTooltips();
    }

    private Component machineName() {
        return tile.getBlockState().getBlock().getName();
    }

    /** Feedback toast plus a click sound. */
    private static void notify(Component message) {
        Minecraft minecraft = Minecraft.getInstance();
        SystemToast.addOrUpdate(minecraft.getToasts(), CLIPBOARD_TOAST,
                Component.translatable("gui.neovitae.side_config.title"), message);
        if (minecraft.player != null) {
            minecraft.player.playSound(SoundEvents.UI_BUTTON_CLICK.value(), 0.4F, 1.0F);
        }
    }

    /**
     * Show or hide the toggles based on whether a slot is active, and refresh
     * their tooltips when one is.
     */
    public void tick() {
        // Each call rebuilds the tooltips while a slot is active, so config or output-face changes
        // made elsewhere show on the next call.
        boolean hasSlot = activeSlot.getAsInt() >= 0;
        for (SideToggleButton button : buttons.values()) {
            button.visible = hasSlot;
        }
        if (hasSlot) {
            refreshTooltips();
        }
    }

    private void refreshTooltips() {
        int slot = activeSlot.getAsInt();
        if (slot < 0) return;
        Component slotComponent = slotName.apply(slot);
        Component hint = Component.translatable("gui.neovitae.side_config.hint");
        for (Map.Entry<Direction, SideToggleButton> entry : buttons.entrySet()) {
            Direction direction = entry.getKey();
            List<Component> lines = new ArrayList<>();
            lines.add(Component.translatable("gui.neovitae.tabula_vitae.side_button",
                    Component.translatable("gui.neovitae.side." + direction.getName()).withStyle(ChatFormatting.WHITE),
                    slotComponent));
            lines.add(config.isAllowed(slot, direction)
                    ? Component.translatable("gui.neovitae.tabula_vitae.side_allowed").withStyle(ChatFormatting.GREEN)
                    : Component.translatable("gui.neovitae.tabula_vitae.side_blocked").withStyle(ChatFormatting.RED));
            lines.add(Component.translatable("gui.neovitae.tabula_vitae.side_hint").withStyle(ChatFormatting.GRAY));
            lines.add(hint.copy().withStyle(ChatFormatting.DARK_GRAY));
            // The push line is added only for the push slot of a panel that has a push target.
            if (pushTarget != null && slot == pushSlot) {
                lines.add(isPushing(direction)
                        ? Component.translatable("gui.neovitae.side_pushing").withStyle(ChatFormatting.GOLD)
                        : Component.translatable("gui.neovitae.side_push_hint").withStyle(ChatFormatting.GRAY));
            }
            entry.getValue().setTooltip(Tooltip.create(joinLines(lines)));
        }
    }

    private static Component joinLines(List<Component> lines) {
        MutableComponent root = Component.empty();
        for (int i = 0; i < lines.size(); i++) {
            if (i > 0) {
                root.append("\n");
            }
            root.append(lines.get(i));
        }
        return root;
    }
}
