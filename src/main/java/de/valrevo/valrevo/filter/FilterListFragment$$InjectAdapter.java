/*
 * Dagger binding that builds a FilterListFragment and fills its SearchService field. attach must
 * run first: it asks the linker for the SearchService binding. getDependencies reports that
 * binding as a members-injection dependency, and get and injectMembers then read from it.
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
public final class FilterListFragment$$InjectAdapter extends Binding<FilterListFragment> implements Provider<FilterListFragment>, MembersInjector<FilterListFragment> {
  private Binding<SearchService> mService;

  public FilterListFragment$$InjectAdapter() {
    super("de.valrevo.valrevo.filter.FilterListFragment", "members/de.valrevo.valrevo.filter.FilterListFragment", false, FilterListFragment.class);
  }

  @Override
  public void attach(Linker linker) {
    mService = (Binding<SearchService>) linker.requestBinding("de.valrevo.valrevo.network.SearchService", FilterListFragment.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mService);
  }

  @Override
  public FilterListFragment get() {
    FilterListFragment result = new FilterListFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(FilterListFragment object) {
    // Throws NullPointerException if attach has not run yet, since mService is still null then.
    object.mService = mService.get();
  }

}
