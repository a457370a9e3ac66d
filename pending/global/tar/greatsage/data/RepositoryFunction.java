package global.tar.greatsage.data;

import kotlin.Triple;

import kotlin.jvm.functions.Function1;

// Passes the argument to the repository handler selected by kind.
public final class RepositoryFunction implements Function1 {
    public final int kind;
    public final SageRepository repository;

    public RepositoryFunction(SageRepository repository, int kind) {
        this.kind = kind;
        this.repository = repository;
    }

    /**
     * Kind 0 casts the argument to String, and any other kind casts it to Triple. A wrong type fails
     * with ClassCastException at call time.
     */
    @Override
    public final Object invoke(Object o) {
        int i = kind;
        SageRepository repository = this.repository;
        switch (i) {
            case 0:
                return SageRepository$createBlackBoxEntry$2.handle(repository, (String) o);
            default:
                return SageRepository.handle(repository, (Triple) o);
        }
    }
}
