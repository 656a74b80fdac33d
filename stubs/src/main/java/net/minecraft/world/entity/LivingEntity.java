// Stand-in.
package net.minecraft.world.entity;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.util.*;
import net.minecraft.world.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.effect.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.event.entity.living.*;

public class LivingEntity extends Entity {
	private RandomSource random = RandomSource.create();
	private Map<ResourceKey<MobEffect>, MobEffectInstance> effects = new HashMap<>();
	private Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
	private float maxHealth;
	private float health;
	public LivingEntity(Level level, float maxHealth) {
		super(level);
		this.maxHealth = health = maxHealth;
	}
	public float getHealth() { return health; }
	public void setHealth(float health) { this.health = Math.max(0.0F, Math.min(health, maxHealth)); }
	public float getMaxHealth() { return maxHealth; }
	public boolean isDeadOrDying() { return health <= 0.0F; }
	public RandomSource getRandom() { return random; }
	/**
	 * Skips Minecraft's invulnerability, armor and absorption steps and its incoming-damage event;
	 * the Pre event's damage comes straight off health, and an uncancelled death removes the
	 * entity at once rather than after the death animation.
	 */
	public void hurt(DamageSource source, float amount) {
		if (isDeadOrDying()) return;
		setHealth(health - NeoForge.EVENT_BUS.post(new LivingDamageEvent.Pre(this, source, amount)).getNewDamage());
		if (isDeadOrDying() && !NeoForge.EVENT_BUS.post(new LivingDeathEvent(this, source)).isCanceled()) remove(RemovalReason.KILLED);
	}
	public void addEffect(MobEffectInstance instance) { effects.put(instance.getEffect().getKey(), instance); }
	public boolean hasEffect(Holder<MobEffect> effect) { return effects.containsKey(effect.getKey()); }
	public void removeEffectsCuredBy(EffectCure cure) { effects.values().removeIf(instance -> instance.getCures().contains(cure)); }
	public ItemStack getItemBySlot(EquipmentSlot slot) { return equipment.getOrDefault(slot, ItemStack.EMPTY); }
	public void setItemSlot(EquipmentSlot slot, ItemStack stack) { equipment.put(slot, stack); }
	public ItemStack getItemInHand(InteractionHand hand) { return getItemBySlot(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND); }
	public ItemStack getMainHandItem() { return getItemInHand(InteractionHand.MAIN_HAND); }
}
