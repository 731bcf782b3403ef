/*
 * Supplies DetailsActivity to the Dagger object graph and fills its mService field. attach
 * resolves the SearchService binding through the linker, getDependencies reports it as a member
 * dependency, and get and injectMembers read from it, so attach must run before either of them.
 */
package de.valrevo.valrevo.details;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import de.valrevo.valrevo.network.SearchService;

import java.util.Set;

import javax.inject.Provider;

/**
 * A Dagger inject adapter for de.valrevo.valrevo.details.DetailsActivity.
 */
public final class DetailsActivity$$InjectAdapter extends Binding<DetailsActivity>
    implements Provider<DetailsActivity>, MembersInjector<DetailsActivity> {

  private Binding<SearchService> mService;

  public DetailsActivity$$InjectAdapter() {
    // The binding is keyed by the class name for provision and by a members/ prefix for field
    // injection; false marks it as not a singleton.
    super("de.valrevo.valrevo.details.DetailsActivity", "members/de.valrevo.valrevo.details.DetailsActivity", false,
        DetailsActivity.class);
  }

  @Override
  public void attach(Linker linker) {
    mService = (Binding<SearchService>) linker.requestBinding(
        "de.valrevo.valrevo.network.SearchService", DetailsActivity.class,
        getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mService);
  }

  @Override
  public DetailsActivity get() {
    DetailsActivity result = new DetailsActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(DetailsActivity object) {
    object.mService = mService.get();
  }
}
