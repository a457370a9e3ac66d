/*
 * Keeps the catalog screen's state, which starts from an empty list with every flag false and no
 * profile or text, and exposes it as stateFlow, built over the same state object. Searches and
 * deletions are not done here: each call hands a new lambda, given this view model and the
 * argument, to the view model's scope.
 */
package app.dashboard;

import global.tar.greatsage.data.SageRepository;

public final class CatalogViewModel extends androidx.lifecycle.ViewModel {
   public final SageRepository repository;
   public final L7.U_2 state;
   public final L7.D_2 stateFlow;

   public CatalogViewModel(SageRepository repository) {
      super();
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(repository, "repository");
      this.repository = repository;
      this.state = L7.J_2.b(new BlackBoxUiState(kotlin.collections.EmptyList.INSTANCE, false, false, false, (global.tar.greatsage.ui.viewmodel.PersonProfile)null, false, (String)null));
      this.stateFlow = new L7.D_2(this.state);
   }

   public final void searchByName(String name) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(name, "name");
      I7.C_2.u(androidx.lifecycle.ViewModelKt.getViewModelScope(this), null, null, new PersonProfileSearch(this, name, null), 3);
   }

   /**
    * Deletes the black box entry with this id (BlackBoxEntryDeletion). Used by UiActionLambda kind
    * 3.
    */
   public final void deleteBlackBoxEntry(String id) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(id, "id");
      I7.C_2.u(androidx.lifecycle.ViewModelKt.getViewModelScope(this), null, null, new BlackBoxEntryDeletion(this, id, null), 3);
   }
}
