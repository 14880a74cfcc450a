/*
 * Wires the assistant data layer for dependency injection. The nested Factory null-checks its five
 * inputs and builds the component, and the constructor runs initialize once to chain providers
 * from data sources through mappers into repository implementations. The assistant repository and
 * the chat session repository are built from sources obtained from BffComponent and
 * LocalComponent, and SingleCheck caches each of them. Every other accessor forwards to
 * OuterDependencies on each call and checks that the result is not null.
 */
package com.telvinor.android.di.assistant;

import com.telvinor.android.bff.di.BffComponent;
import com.telvinor.android.data.assistant.datasource.AssistantRemoteDataSource;
import com.telvinor.android.data.assistant.mapper.AssistantContactActionsDataMapper_Factory;
import com.telvinor.android.data.assistant.mapper.AssistantContactReasonsDataMapper;
import com.telvinor.android.data.assistant.mapper.AssistantContactReasonsDataMapper_Factory;
import com.telvinor.android.data.assistant.mapper.AssistantDataMapper;
import com.telvinor.android.data.assistant.mapper.AssistantDataMapper_Factory;
import com.telvinor.android.data.assistant.repositories.AssistantRepositoryImpl;
import com.telvinor.android.data.assistant.repositories.AssistantRepositoryImpl_Factory;
import com.telvinor.android.data.chat.datasource.ChatSessionLocalDataSource;
import com.telvinor.android.data.chat.mapper.ChatSessionDataMapper_Factory;
import com.telvinor.android.data.chat.repository.ChatSessionRepositoryImpl;
import com.telvinor.android.data.chat.repository.ChatSessionRepositoryImpl_Factory;
import com.telvinor.android.di.base.BaseComponent;
import com.telvinor.android.di.outer.BffOuterDependencies;
import com.telvinor.android.di.outer.OuterDependencies;
import com.telvinor.android.domain.analytics.respository.AssistantAnalyticsRepository;
import com.telvinor.android.domain.analytics.respository.CommonAnalyticsRepository;
import com.telvinor.android.domain.country.repository.CountryRepository;
import com.telvinor.android.domain.experiments.repository.FeatureToggleRepository;
import com.telvinor.android.domain.language.repository.LanguageRepository;
import com.telvinor.android.domain.legalurls.LegalUrlsRepository;
import com.telvinor.android.domain.personaldetails.repositories.PersonalDetailsRepository;
import com.telvinor.android.domain.support.assistant.repositories.AssistantRepository;
import com.telvinor.android.domain.support.chat.repository.ChatSessionRepository;
import com.telvinor.android.domain.user.repository.UserRepository;
import com.telvinor.android.local.di.LocalComponent;

import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class DaggerAssistantDataComponent implements AssistantDataComponent {
  // Backs the forwarding accessors, each of which asks it again on every call rather than caching
  // the result.
  private final OuterDependencies outerDependencies;

  private final DaggerAssistantDataComponent assistantDataComponent = this;

  // Each provider field is assigned once in initialize. Only the two bind fields are read by
  // accessors; the others feed into them.
  private Provider<AssistantRemoteDataSource> assistantRemoteDataSourceProvider;

  private Provider<AssistantContactReasonsDataMapper> assistantContactReasonsDataMapperProvider;

  private Provider<AssistantDataMapper> assistantDataMapperProvider;

  private Provider<AssistantRepositoryImpl> assistantRepositoryImplProvider;

  private Provider<AssistantRepository> bindAssistantRepositoryProvider;

  private Provider<ChatSessionLocalDataSource> chatSessionLocalDataSourceProvider;

  private Provider<ChatSessionRepositoryImpl> chatSessionRepositoryImplProvider;

  private Provider<ChatSessionRepository> bindChatSessionRepositoryProvider;

  // Stores OuterDependencies for the forwarding accessors before initialize builds the provider
  // chain.
  private DaggerAssistantDataComponent(BaseComponent baseComponentParam,
      OuterDependencies outerDependenciesParam, BffOuterDependencies bffOuterDependenciesParam,
      BffComponent bffComponentParam, LocalComponent localComponentParam) {
    this.outerDependencies = outerDependenciesParam;
    initialize(baseComponentParam, outerDependenciesParam, bffOuterDependenciesParam, bffComponentParam, localComponentParam);

  }

  public static AssistantDataComponent.Factory factory() {
    return new Factory();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final BaseComponent baseComponentParam,
      final OuterDependencies outerDependenciesParam,
      final BffOuterDependencies bffOuterDependenciesParam, final BffComponent bffComponentParam,
      final LocalComponent localComponentParam) {
    // Providers are assigned in dependency order because each create call captures the provider
    // objects it is given at that moment. Moving a line above the provider it uses would capture
    // null. The remote data source is requested from BffComponent only when get is called, not
    // here.
    this.assistantRemoteDataSourceProvider = new BffComponentAssistantRemoteDataSourceProvider(bffComponentParam);
    // The contact actions mapper feeds the contact reasons mapper, which in turn feeds
    // AssistantDataMapper. These factory providers build a new instance on every get.
    this.assistantContactReasonsDataMapperProvider = AssistantContactReasonsDataMapper_Factory.create(AssistantContactActionsDataMapper_Factory.create());
    this.assistantDataMapperProvider = AssistantDataMapper_Factory.create(assistantContactReasonsDataMapperProvider);
    this.assistantRepositoryImplProvider = AssistantRepositoryImpl_Factory.create(assistantRemoteDataSourceProvider, assistantDataMapperProvider);
    // SingleCheck keeps the first repository it obtains, and later calls return that same
    // instance. It does not lock, so two threads calling it for the first time at once may each
    // build a repository before one is kept.
    this.bindAssistantRepositoryProvider = SingleCheck.provider((Provider) assistantRepositoryImplProvider);
    // The chat session repository has the same shape: a local data source from LocalComponent plus
    // a ChatSessionDataMapper, cached by SingleCheck below.
    this.chatSessionLocalDataSourceProvider = new LocalComponentChatSessionLocalDataSourceProvider(localComponentParam);
    this.chatSessionRepositoryImplProvider = ChatSessionRepositoryImpl_Factory.create(chatSessionLocalDataSourceProvider, ChatSessionDataMapper_Factory.create());
    this.bindChatSessionRepositoryProvider = SingleCheck.provider((Provider) chatSessionRepositoryImplProvider);
  }

  @Override
  public UserRepository provideUserFullNameRepository() {
    // Backed by provideUserRepository on OuterDependencies. checkNotNullFromComponent throws
    // NullPointerException if that returns null.
    return Preconditions.checkNotNullFromComponent(outerDependencies.provideUserRepository());
  }

  @Override
  public LanguageRepository provideLanguageRepository() {
    return Preconditions.checkNotNullFromComponent(outerDependencies.provideLanguageRepository());
  }

  @Override
  public AssistantRepository provideAssistantRepository() {
    // The first call builds the remote data source and the mapper chain; later calls return the
    // cached repository.
    return bindAssistantRepositoryProvider.get();
  }

  @Override
  public CountryRepository provideCountryRepository() {
    return Preconditions.checkNotNullFromComponent(outerDependencies.provideCountryRepository());
  }

  @Override
  public LegalUrlsRepository provideLegalUrlsRepository() {
    return Preconditions.checkNotNullFromComponent(outerDependencies.provideLegalUrlsRepository());
  }

  @Override
  public FeatureToggleRepository provideFeatureToggleRepository() {
    return Preconditions.checkNotNullFromComponent(outerDependencies.provideFeatureToggleRepository());
  }

  @Override
  public PersonalDetailsRepository providePersonalDetailsRepository() {
    return Preconditions.checkNotNullFromComponent(outerDependencies.providePersonalDetailsRepository());
  }

  @Override
  public ChatSessionRepository provideChatSessionRepository() {
    // The first call reaches LocalComponent for the data source; later calls reuse the cached
    // repository.
    return bindChatSessionRepositoryProvider.get();
  }

  @Override
  public CommonAnalyticsRepository provideCommonAnalyticsRepository() {
    return Preconditions.checkNotNullFromComponent(outerDependencies.provideCommonAnalyticsRepository());
  }

  @Override
  public AssistantAnalyticsRepository provideAssistantAnalyticsRepository() {
    return Preconditions.checkNotNullFromComponent(outerDependencies.provideAssistantAnalyticsRepository());
  }

  // Rejects a null argument with NullPointerException before construction, so the component never
  // holds a null input.
  private static final class Factory implements AssistantDataComponent.Factory {
    @Override
    public AssistantDataComponent create(BaseComponent baseComponent,
        OuterDependencies outerDependencies, BffOuterDependencies bffOuterDependencies,
        BffComponent bffComponent, LocalComponent localComponent) {
      Preconditions.checkNotNull(baseComponent);
      Preconditions.checkNotNull(outerDependencies);
      Preconditions.checkNotNull(bffOuterDependencies);
      Preconditions.checkNotNull(bffComponent);
      Preconditions.checkNotNull(localComponent);
      return new DaggerAssistantDataComponent(baseComponent, outerDependencies, bffOuterDependencies, bffComponent, localComponent);
    }
  }

  // Defers the BffComponent call until get runs, so the data source is requested only when the
  // assistant repository is first built. It throws NullPointerException if BffComponent returns
  // null.
  private static final class BffComponentAssistantRemoteDataSourceProvider implements Provider<AssistantRemoteDataSource> {
    private final BffComponent bffComponent;

    BffComponentAssistantRemoteDataSourceProvider(BffComponent bffComponent) {
      this.bffComponent = bffComponent;
    }

    @Override
    public AssistantRemoteDataSource get() {
      return Preconditions.checkNotNullFromComponent(bffComponent.assistantRemoteDataSource());
    }
  }

  // Defers the same way for the chat session local data source, which is read from LocalComponent
  // when the chat session repository is first built.
  private static final class LocalComponentChatSessionLocalDataSourceProvider implements Provider<ChatSessionLocalDataSource> {
    private final LocalComponent localComponent;

    LocalComponentChatSessionLocalDataSourceProvider(LocalComponent localComponent) {
      this.localComponent = localComponent;
    }

    @Override
    public ChatSessionLocalDataSource get() {
      return Preconditions.checkNotNullFromComponent(localComponent.chatSessionLocalDataSource());
    }
  }
}
