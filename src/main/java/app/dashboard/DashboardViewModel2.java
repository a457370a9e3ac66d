/*
 * Holds the evolution screen's state, which starts from SkillCategories.categories, empty lists,
 * progress (0, 1, "Beginner"), no sheet, false and no text, and exposes it as stateFlow, built
 * over the same object. The constructor hands an EventSubscriber lambda to the view model's scope
 * once; refresh hands a new load lambda to it each time it is called.
 */
package app.dashboard;

import global.tar.greatsage.data.SageRepository;

public final class DashboardViewModel2 extends androidx.lifecycle.ViewModel {
   public final SageRepository repository;
   public final L7.U_2 state;
   public final L7.D_2 stateFlow;
   public String baseUrl;
   public String authToken;

   public DashboardViewModel2(SageRepository repository) {
      super();
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(repository, "repository");
      this.repository = repository;
      L7.U_2 initialState = L7.J_2.b(new EvolutionUiState(SkillCategories.categories, kotlin.collections.EmptyList.INSTANCE, kotlin.collections.EmptyList.INSTANCE, new EvolutionProgress(0, 1, "Beginner"), kotlin.collections.EmptyList.INSTANCE, kotlin.collections.EmptyList.INSTANCE, (app.ui.evolution.EvolutionSheet)null, false, (String)null));
      this.state = initialState;
      this.stateFlow = new L7.D_2(initialState);
      this.baseUrl = "https://api.app.example";
      this.authToken = "";
      I7.C_2.u(androidx.lifecycle.ViewModelKt.getViewModelScope(this), null, null, new EventSubscriber(this, null), 3);
   }

   public final void refresh() {
      I7.C_2.u(androidx.lifecycle.ViewModelKt.getViewModelScope(this), null, null, new DashboardViewModel2_$EvolutionLoadJob(this, null), 3);
   }
}
