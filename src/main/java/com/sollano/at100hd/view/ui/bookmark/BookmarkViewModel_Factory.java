/*
 * Constructs a BookmarkViewModel for Dagger by fetching a Repository from repositoryProvider and
 * passing it to the constructor through newInstance.
 */
package com.sollano.at100hd.view.ui.bookmark;

import com.sollano.at100hd.domain.repository.Repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BookmarkViewModel_Factory implements Factory<BookmarkViewModel> {
  // Must be assigned before get, which reads it on every call, and each call builds a new view
  // model.
  public Provider<Repository> repositoryProvider;

  @Override
  public BookmarkViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static BookmarkViewModel newInstance(Repository repository) {
    return new BookmarkViewModel(repository);
  }
}
