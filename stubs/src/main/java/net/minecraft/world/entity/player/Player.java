// Stand-in.
package net.minecraft.world.entity.player;

import java.util.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public class Player extends LivingEntity {
	private Inventory inventory = new Inventory(this);
	private String name;
	public final List<Component> messages = new ArrayList<>();
	public AbstractContainerMenu containerMenu;
	public Player(Level level, String name) {
		super(level, 20.0F);
		this.name = name;
	}
	public Inventory getInventory() { return inventory; }
	public Component getName() { return Component.literal(name); }
	public void displayClientMessage(Component message, boolean actionBar) { messages.add(message); }
	public void closeContainer() { containerMenu = null; }
	/**
	 * Main hand is always slot 0; Minecraft uses the selected hotbar slot.
	 */
	public ItemStack getItemBySlot(EquipmentSlot slot) { return slot == EquipmentSlot.MAINHAND ? inventory.getItem(0) : super.getItemBySlot(slot); }
	/**
	 * Flat 1.0 damage; Minecraft scales by attack damage.
	 */
	public void attack(LivingEntity target) {
		var type = ResourceKey.create(net.minecraft.core.registries.Registries.DAMAGE_TYPE, ResourceLocation.withDefaultNamespace("player_attack"));
		target.hurt(level().damageSources().source(type, this), 1.0F);
		getMainHandItem().getItem().hurtEnemy(getMainHandItem(), target, this);
	}
}
