/*
 * Annotation collection backed by a lazily computed list: the constructor gives the compute
 * function to the storage manager and keeps only the holder it returns. isEmpty and iterator both
 * read the list through getAnnotations2, while name lookups C and S0 pass this object to helpers
 * in yh.b.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

public class LazyAnnotations implements yh {
    public static final lo3<Object>[] $$delegatedProperties = {ra6.u(new fu5(ra6.d(LazyAnnotations.class), "annotations", "getAnnotations()Ljava/util/List;"))};

    @zz4
    public final a05 annotationsLazy;

    public LazyAnnotations(@zz4 sa7 storageManager, @zz4 uw2<? extends List<? extends lh>> compute) {
        ve3.p(storageManager, "storageManager");
        ve3.p(compute, "compute");
        this.annotationsLazy = storageManager.b(compute);
    }

    @Override
    @h55
    public lh C(@zz4 qv2 name) {
        return yh.b.a(this, name);
    }

    @Override
    public boolean S0(@zz4 qv2 name) {
        return yh.b.b(this, name);
    }

    public final List<lh> getAnnotations2() {
        // Resolves the holder with ra7.a, passing this object and the single property descriptor,
        // and casts the result to a list of lh.
        return (List) ra7.a(this.annotationsLazy, this, $$delegatedProperties[0]);
    }

    @Override
    public boolean isEmpty() {
        return getAnnotations2().isEmpty();
    }

    @zz4
    @Override
    public Iterator<lh> iterator() {
        return getAnnotations2().iterator();
    }
}
