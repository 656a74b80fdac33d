/*
 * Each run gathers item entities in the ritual's range and picks the first live gem-tagged and
 * metal-tagged items. It then hellforges at most one single-count item, consuming one gem and one
 * metal and syphoning the refresh cost only on success. Items that can't be hellforged or already
 * are are skipped, while an item needing Deus evolution stops the ritual with a warning to nearby
 * players.
 */
package com.briveren.neovitae.ritual.types;

import com.briveren.neovitae.api.ritual.AreaDescriptor;
import com.briveren.neovitae.common.item.soul.HellforgedHelper;
import com.briveren.neovitae.common.tag.NVTags;
import com.briveren.neovitae.ritual.EnumRuneType;
import com.briveren.neovitae.ritual.IMasterRitualStone;
import com.briveren.neovitae.ritual.Ritual;
import com.briveren.neovitae.ritual.RitualComponent;
import com.briveren.neovitae.ritual.RitualHelper;

import java.util.List;
import java.util.function.Consumer;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.AABB;

/**
 * Hellforging ritual
 * Consumes one hellforging gem and one hellforging metal to hellforge a single item in range.
 */
public class RitualHellforging extends Ritual {

    public static final String NAME = "hellforging";

    public static final String HELLFORGING_RANGE = "hellforgingRange";

    public RitualHellforging() {
        super(NAME, 2, 1000000, "ritual.neovitae." + NAME);
        // The box starts at offset (-2, 1, -2) from the master stone and spans 5 by 2 by 5,
        // covering 50 blocks.
        addBlockRange(HELLFORGING_RANGE, new AreaDescriptor.Rectangle(new BlockPos(-2, 1, -2), 5, 2, 5));
        // The volume cap of 50 matches the default box's 5 × 2 × 5, so a resized range can't
        // exceed the starting volume.
        setMaximumVolumeAndDistanceOfRange(HELLFORGING_RANGE, 50, 5, 5);
    }

    @Override
    public void performRitual(IMasterRitualStone ritualStone) {
        RitualHelper.RitualContext ctx = RitualHelper.createContext(ritualStone, getRefreshCost());
        // Without a context the run ends before any item is inspected or consumed.
        if (ctx == null) return;

        List<ItemEntity> items = RitualHelper.getEntitiesInRange(ctx, this, HELLFORGING_RANGE, ItemEntity.class);
        if (items.isEmpty()) return;

        ItemEntity gem = find(items, NVTags.Items.HELLFORGING_GEM);
        ItemEntity metal = find(items, NVTags.Items.HELLFORGING_METAL);
        // Both ingredients must be present before any target is considered, so a lone gem or metal
        // is never used up.
        if (gem == null || metal == null) return;

        for (ItemEntity entity : items) {
            ItemStack stack = entity.getItem();
            // Only single-item stacks qualify, since the whole stack is replaced by the forged
            // copy.
            if (stack.getCount() != 1) continue;

            HellforgedHelper.Readiness state = HellforgedHelper.readiness(stack);
            if (state == HellforgedHelper.Readiness.NOT_HELLFORGEABLE
                    || state == HellforgedHelper.Readiness.ALREADY_HELLFORGED) continue;

            // The scan halts at the first item needing Deus evolution, even if a later item is
            // ready, and nothing is syphoned.
            if (state == HellforgedHelper.Readiness.NEEDS_DEUS_EVOLUTION) {
                notifyNearby(ctx, Component.translatable("chat.neovitae.hellforging.unready", 600));
                ritualStone.stopRitual(BreakType.DEACTIVATE);
                return;
            }

            ItemStack forged = stack.copy();
            HellforgedHelper.apply(forged);
            entity.setItem(forged);

            consumeOne(gem);
            consumeOne(metal);

            ctx.serverLevel().playSound(null, ctx.masterPos(), SoundEvents.ANVIL_USE, SoundSource.BLOCKS, 1.0F, 0.6F);
            ctx.serverLevel().sendParticles(ParticleTypes.LAVA, entity.getX(), entity.getY() + 0.25D, entity.getZ(), 12, 0.2D, 0.2D, 0.2D, 0.0D);
            notifyNearby(ctx, Component.translatable("chat.neovitae.hellforging.forged", forged.getHoverName()));

            // The cost is taken only after a successful forge, and returning here limits each run
            // to one item.
            ctx.syphon(getRefreshCost());
            return;
        }
    }

    private static ItemEntity find(List<ItemEntity> items, TagKey<Item> tag) {
        for (ItemEntity entity : items) {
            if (entity.isAlive() && entity.getItem().is(tag)) return entity;
        }
        return null;
    }

    /**
     * Shrinks a copy and writes it back, so 3 gems become 2; a stack of 1 would become empty, so
     * the entity is removed instead.
     */
    private static void consumeOne(ItemEntity entity) {
        ItemStack reduced = entity.getItem().copy();
        reduced.shrink(1);
        if (reduced.isEmpty()) {
            entity.remove(Entity.RemovalReason.KILLED);
        } else {
            entity.setItem(reduced);
        }
    }

    private static void notifyNearby(RitualHelper.RitualContext ctx, Component message) {
        // Inflating the master block by 8 gives a 17-block cube centred on the stone, and messages
        // go to each player's action bar.
        AABB area = new AABB(ctx.masterPos()).inflate(8.0D);
        for (Player player : ctx.level().getEntitiesOfClass(Player.class, area)) {
            player.displayClientMessage(message, true);
        }
    }

    @Override
    public void gatherComponents(Consumer<RitualComponent> components) {
        // Runes sit on the stone's own layer in rings at distances 1 to 4, with corner and
        // parallel placements in each ring.
        addCornerRunes(components, 1, 0, EnumRuneType.DEUS);
        addParallelRunes(components, 2, 0, EnumRuneType.FIRE);
        addCornerRunes(components, 2, 0, EnumRuneType.DEUS);
        addParallelRunes(components, 3, 0, EnumRuneType.EARTH);
        addCornerRunes(components, 3, 0, EnumRuneType.FIRE);
        addParallelRunes(components, 4, 0, EnumRuneType.DEUS);
        addCornerRunes(components, 4, 0, EnumRuneType.AIR);
    }

    @Override
    public Ritual getNewCopy() {
        return new RitualHellforging();
    }
}
