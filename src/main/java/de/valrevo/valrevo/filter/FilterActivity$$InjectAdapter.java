/*
 * Dagger binding that builds a FilterActivity and fills its SearchService field. attach must run
 * first: it asks the linker for the SearchService binding. getDependencies reports that binding as
 * a members-injection dependency, and get and injectMembers then read from it.
 */
package de.valrevo.valrevo.filter;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import de.valrevo.valrevo.network.SearchService;

import java.util.Set;

import javax.inject.Provider;

/**
 * This code is generated using Dagger's code generator.
 */
public final class FilterActivity$$InjectAdapter extends Binding<FilterActivity> implements Provider<FilterActivity>, MembersInjector<FilterActivity> {
  private Binding<SearchService> mService;

  public FilterActivity$$InjectAdapter() {
    super("de.valrevo.valrevo.filter.FilterActivity", "members/de.valrevo.valrevo.filter.FilterActivity", false, FilterActivity.class);
  }

  @Override
  public void attach(Linker linker) {
    mService = (Binding<SearchService>) linker.requestBinding("de.valrevo.valrevo.network.SearchService", FilterActivity.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mService);
  }

  @Override
  public FilterActivity get() {
    FilterActivity result = new FilterActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(FilterActivity object) {
    // Throws NullPointerException if attach has not run yet, since mService is still null then.
    object.mService = mService.get();
  }

}
