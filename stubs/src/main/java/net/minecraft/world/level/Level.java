// Stand-in.
package net.minecraft.world.level;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.core.particles.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.server.*;
import net.minecraft.sounds.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.crafting.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.phys.*;
import net.neoforged.neoforge.capabilities.*;

public class Level {
	public static final ResourceKey<Level> OVERWORLD = ResourceKey.create(Registries.DIMENSION, ResourceLocation.withDefaultNamespace("overworld"));
	private static RecipeManager recipes;
	public final List<SoundEvent> sounds = new ArrayList<>();
	public final List<ParticleOptions> particles = new ArrayList<>();
	protected Map<BlockPos, BlockState> blocks = new HashMap<>();
	protected Map<BlockPos, BlockEntity> blockEntities = new LinkedHashMap<>();
	protected List<Entity> entities = new ArrayList<>();
	protected long gameTime;
	public boolean isClientSide() { return false; }
	public long getGameTime() { return gameTime; }
	public ResourceKey<Level> dimension() { return OVERWORLD; }
	public RegistryAccess registryAccess() { return BuiltInRegistries.ACCESS; }
	public MinecraftServer getServer() { return null; }
	public DamageSources damageSources() { return new DamageSources(registryAccess()); }
	public RecipeManager getRecipeManager() { return recipes == null ? recipes = new RecipeManager() : recipes; }
	public BlockState getBlockState(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState()); }
	/**
	 * Ignores flags, sends no neighbour updates and gives an entity block a fresh block entity on
	 * every call, even for the same block.
	 */
	public void setBlock(BlockPos pos, BlockState state, int flags) {
		var old = getBlockState(pos);
		if (old.getBlock() != state.getBlock()) old.getBlock().onRemove(old, this, pos, state, false);
		blocks.put(pos, state);
		if (state.getBlock() instanceof EntityBlock block) {
			var blockEntity = block.newBlockEntity(pos, state);
			blockEntity.setLevel(this);
			blockEntities.put(pos, blockEntity);
		}
	}
	public void removeBlock(BlockPos pos, boolean isMoving) { setBlock(pos, Blocks.AIR.defaultBlockState(), 3); }
	public BlockEntity getBlockEntity(BlockPos pos) { return blockEntities.get(pos); }
	public void removeBlockEntity(BlockPos pos) { blockEntities.remove(pos); }
	/**
	 * Counts any neighbour that is a signal source, without checking the power it sends, unlike
	 * Minecraft.
	 */
	public boolean hasNeighborSignal(BlockPos pos) { return Arrays.stream(Direction.values()).anyMatch(d -> getBlockState(pos.relative(d)).getBlock().isSignalSource()); }
	public <T, C> T getCapability(BlockCapability<T, C> capability, BlockPos pos, C context) { return capability.getCapability(this, pos, context); }
	public void addFreshEntity(Entity entity) { entities.add(entity); }
	public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB area) {
		// Tests each entity's position, not its bounding box as Minecraft does.
		return entities.stream().filter(e -> e.isAlive() && type.isInstance(e) && area.contains(e.getX(), e.getY(), e.getZ())).map(type::cast).toList();
	}
	public void playSound(Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) { sounds.add(sound); }
	public void addParticle(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) { particles.add(particle); }
}
