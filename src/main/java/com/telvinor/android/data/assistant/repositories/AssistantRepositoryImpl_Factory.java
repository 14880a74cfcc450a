/*
 * Lets Dagger build AssistantRepositoryImpl from two providers, one for the remote data source and
 * one for the mapper, both held unresolved until get() runs.
 */
package com.telvinor.android.data.assistant.repositories;

import com.telvinor.android.data.assistant.datasource.AssistantRemoteDataSource;
import com.telvinor.android.data.assistant.mapper.AssistantDataMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AssistantRepositoryImpl_Factory implements Factory<AssistantRepositoryImpl> {
  private final Provider<AssistantRemoteDataSource> assistantRemoteDataSourceProvider;

  private final Provider<AssistantDataMapper> assistantDataMapperProvider;

  public AssistantRepositoryImpl_Factory(
      Provider<AssistantRemoteDataSource> assistantRemoteDataSourceProvider,
      Provider<AssistantDataMapper> assistantDataMapperProvider) {
    this.assistantRemoteDataSourceProvider = assistantRemoteDataSourceProvider;
    this.assistantDataMapperProvider = assistantDataMapperProvider;
  }

  @Override
  public AssistantRepositoryImpl get() {
    // Resolves both providers on each call, data source first, and passes them into a new
    // repository. An exception from either provider means no repository is built.
    return newInstance(assistantRemoteDataSourceProvider.get(), assistantDataMapperProvider.get());
  }

  /**
   * Only wraps the providers; nothing is resolved yet.
   */
  public static AssistantRepositoryImpl_Factory create(
      Provider<AssistantRemoteDataSource> assistantRemoteDataSourceProvider,
      Provider<AssistantDataMapper> assistantDataMapperProvider) {
    return new AssistantRepositoryImpl_Factory(assistantRemoteDataSourceProvider, assistantDataMapperProvider);
  }

  /**
   * Builds a repository straight from ready dependencies, with no provider lookups.
   */
  public static AssistantRepositoryImpl newInstance(AssistantRemoteDataSource assistantRemoteDataSource, AssistantDataMapper assistantDataMapper) {
    return new AssistantRepositoryImpl(assistantRemoteDataSource, assistantDataMapper);
  }
}
