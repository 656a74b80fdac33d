// Stand-in.
package net.minecraft.world.damagesource;

import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.*;
import net.minecraft.world.entity.Entity;

public record DamageSources(RegistryAccess registries) {
	public DamageSource source(ResourceKey<DamageType> type, Entity causingEntity) {
		return new DamageSource(registries.registryOrThrow(Registries.DAMAGE_TYPE).getHolderOrThrow(type), causingEntity);
	}
	public DamageSource generic() { return source(ResourceKey.create(Registries.DAMAGE_TYPE, ResourceLocation.withDefaultNamespace("generic")), null); }
}
