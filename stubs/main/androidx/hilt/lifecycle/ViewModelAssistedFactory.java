/*
 * Stand-in for androidx.hilt.lifecycle.ViewModelAssistedFactory from androidx.hilt:hilt-lifecycle-viewmodel
 * 1.0.0-alpha (not served here). Same name and single method as the library's interface; the app's
 * *_AssistedFactory classes implement it and its *_HiltModule classes bind them into the ViewModel map.
 */
package androidx.hilt.lifecycle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

/**
 * Builds one kind of ViewModel from the SavedStateHandle of the owner asking for it.
 */
public interface ViewModelAssistedFactory<T extends ViewModel> {
  @NonNull
  T create(@NonNull SavedStateHandle handle);
}
