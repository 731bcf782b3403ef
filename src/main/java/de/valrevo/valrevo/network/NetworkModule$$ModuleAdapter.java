/*
 * Registers NetworkModule's three provider methods with the Dagger object graph as bindings keyed
 * by type name. getBindings contributes one adapter per method, and each adapter's get calls its
 * module method. Adapters whose method takes a parameter obtain a binding for it in attach and
 * report it from getDependencies. Dependencies chain from Context to Client to SearchService, so
 * resolving a service resolves the client, which in turn resolves the context. INJECTS lists the
 * five classes whose members this module may inject.
 */
package de.valrevo.valrevo.network;

import android.content.Context;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

import retrofit.client.Client;

public final class NetworkModule$$ModuleAdapter extends ModuleAdapter<NetworkModule> {
  /**
   * Each entry is a members-injection key, prefixed "members/", for a class listed in the module's
   * injects.
   */
  private static final String[] INJECTS = { "members/de.valrevo.valrevo.details.DetailsActivity", "members/de.valrevo.valrevo.filter.FilterActivity", "members/de.valrevo.valrevo.filter.FilterListFragment", "members/de.valrevo.valrevo.model.ModelListFragment", "members/de.valrevo.valrevo.ResultActivity", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public NetworkModule$$ModuleAdapter() {
    // complete is true because every binding here depends only on bindings this same module
    // provides.
    super(NetworkModule.class, INJECTS, STATIC_INJECTIONS,
        false /*overrides*/,
        INCLUDES,
        true /*complete*/,
        false /*library*/);
  }

  @Override public void getBindings(BindingsGroup map, NetworkModule module) {
    map.contributeProvidesBinding("android.content.Context", new ProvideContextProvidesAdapter(module));
    map.contributeProvidesBinding("retrofit.client.Client", new ProvideClientProvidesAdapter(module));
    map.contributeProvidesBinding("de.valrevo.valrevo.network.SearchService", new ProvideSearchServiceProvidesAdapter(module));
  }

  public static final class ProvideContextProvidesAdapter extends ProvidesBinding<Context> implements Provider<Context> {
    private final NetworkModule module;

    public ProvideContextProvidesAdapter(NetworkModule module) {
      super("android.content.Context", false, "de.valrevo.valrevo.network.NetworkModule", "provideContext");
      this.module = module;
      setLibrary(false);
    }

    @Override public Context get() {
      return module.provideContext();
    }

  }

  public static final class ProvideClientProvidesAdapter extends ProvidesBinding<Client> implements Provider<Client> {
    private final NetworkModule module;
    private Binding<Context> context;

    public ProvideClientProvidesAdapter(NetworkModule module) {
      // The true flag matches @Singleton on provideClient, so the graph keeps a single Client
      // instance.
      super("retrofit.client.Client", true, "de.valrevo.valrevo.network.NetworkModule", "provideClient");
      this.module = module;
      setLibrary(false);
    }

    @Override public void attach(Linker linker) {
      // Resolved once at link time, so get can call context.get() without looking up the key
      // again.
      context = (Binding<Context>) linker.requestBinding("android.content.Context", NetworkModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Reporting the context binding lets the linker validate and order the graph before any get
      // call.
      getBindings.add(context);
    }

    @Override public Client get() {
      return module.provideClient(context.get());
    }

  }

  public static final class ProvideSearchServiceProvidesAdapter extends ProvidesBinding<SearchService> implements Provider<SearchService> {
    private final NetworkModule module;
    private Binding<Client> client;

    public ProvideSearchServiceProvidesAdapter(NetworkModule module) {
      // The false flag means each get builds a new SearchService, but all of them share the
      // singleton Client.
      super("de.valrevo.valrevo.network.SearchService", false, "de.valrevo.valrevo.network.NetworkModule", "provideSearchService");
      this.module = module;
      setLibrary(false);
    }

    @Override public void attach(Linker linker) {
      client = (Binding<Client>) linker.requestBinding("retrofit.client.Client", NetworkModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(client);
    }

    @Override public SearchService get() {
      return module.provideSearchService(client.get());
    }

  }
}
