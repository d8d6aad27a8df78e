/*
 * Supplies EntityDetailServiceImpl to Dagger; the service needs no dependencies, so the factory
 * holds no state.
 */
package no.priteria.nrkut.domain.service;

import dagger.internal.Factory;

public final class EntityDetailServiceImpl_Factory implements Factory<EntityDetailServiceImpl> {
  @Override
  public EntityDetailServiceImpl get() {
    // Each call constructs a new service; nothing is cached here.
    return newInstance();
  }

  public static EntityDetailServiceImpl_Factory create() {
    // Returns one shared factory, created when InstanceHolder is first loaded.
    return InstanceHolder.INSTANCE;
  }

  public static EntityDetailServiceImpl newInstance() {
    return new EntityDetailServiceImpl();
  }

  private static final class InstanceHolder {
    private static final EntityDetailServiceImpl_Factory INSTANCE = new EntityDetailServiceImpl_Factory();
  }
}
