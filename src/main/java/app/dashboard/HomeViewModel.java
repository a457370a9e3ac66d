/*
 * Gathers the dashboard's observable state: a settings flow taken from the settings repository,
 * plus five flows it creates and keeps with starting values (an empty book list, no selected book,
 * busy false, no error, no query). Each kept flow is stored twice, once as its writable ...State
 * field and once as a CallFlow built around that same flow object. Construction ends by launching
 * LlmModelsLoader in the view-model scope with this view model passed in, so loading starts as
 * soon as the object exists and stops when that scope is cancelled.
 */
package app.dashboard;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import kotlin.collections.EmptyList;
import app.core.threads.BuildersKt;
import kotlinx.coroutines.flow.StateFlow;
import app.voice.flow.CallFlow;
import app.voice.flow.FlowFactory;
import app.voice.flow.MutableStateFlow;
import global.tar.greatsage.data.SageRepository;
import global.tar.greatsage.data.SettingsRepository;

public final class HomeViewModel extends ViewModel {
    public final SettingsRepository settingsRepository;
    public final SageRepository sageRepository;
    /**
     * Stored exactly as getSettings returns it; unlike the fields below, no local flow or CallFlow
     * is created for settings.
     */
    public final StateFlow settings;
    public final MutableStateFlow booksState;
    public final CallFlow books;
    public final MutableStateFlow selectedBookState;
    public final CallFlow selectedBook;
    public final MutableStateFlow busyState;
    public final CallFlow busy;
    public final MutableStateFlow errorState;
    public final CallFlow error;
    public final MutableStateFlow queryState;
    public final CallFlow query;

    public HomeViewModel(SageRepository sageRepository, SettingsRepository settingsRepository) {
        this.settingsRepository = settingsRepository;
        this.sageRepository = sageRepository;
        StateFlow settings = settingsRepository.getSettings();
        this.settings = settings;
        MutableStateFlow emptyList = FlowFactory.create(EmptyList.INSTANCE);
        this.booksState = emptyList;
        this.books = new CallFlow(emptyList);
        MutableStateFlow selectedBook = FlowFactory.create(null);
        this.selectedBookState = selectedBook;
        this.selectedBook = new CallFlow(selectedBook);
        Boolean bool = Boolean.FALSE;
        MutableStateFlow busy = FlowFactory.create(bool);
        this.busyState = busy;
        this.busy = new CallFlow(busy);
        FlowFactory.create(bool);
        MutableStateFlow error = FlowFactory.create(null);
        this.errorState = error;
        this.error = new CallFlow(error);
        MutableStateFlow query = FlowFactory.create(null);
        this.queryState = query;
        this.query = new CallFlow(query);
        FlowFactory.create(bool);
        FlowFactory.create(null);
        // Launched last, after every field has been assigned, because the loader receives this
        // view model and may read any of them.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), null, null, new LlmModelsLoader(this, null), 3);
    }
}
