// Replacement for the io.codetec.persistence library: the related entities of an entity, in order. As a
// Set it holds their aggregates (each entity's toAggregate, taken when read); getList() gives the entities.
package io.codetec.persistence;

import java.util.AbstractSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class SkwEntitySet<E extends SkwEntity<?, A>, A> extends AbstractSet<A> {
    private final List<E> entities;

    public SkwEntitySet() {
        this.entities = new ArrayList<>();
    }

    public SkwEntitySet(Collection<? extends E> entities) {
        this.entities = new ArrayList<>(entities);
    }

    public static <E extends SkwEntity<?, A>, A> SkwEntitySet<E, A> from(Collection<? extends E> entities) {
        return entities == null ? new SkwEntitySet<>() : new SkwEntitySet<>(entities);
    }

    public static <E extends SkwEntity<?, A>, A> SkwEntitySet<E, A> empty() {
        return new SkwEntitySet<>();
    }

    public static <E extends SkwEntity<?, A>, A> SkwEntitySet<E, A> getValueOrEmpty(SkwEntitySet<E, A> set) {
        return set != null ? set : new SkwEntitySet<>();
    }

    public List<E> getList() {
        return entities;
    }

    public Set<A> toAggregate() {
        Set<A> aggregates = new LinkedHashSet<>();
        for (E entity : entities) {
            aggregates.add(entity.toAggregate());
        }
        return aggregates;
    }

    @Override
    public Iterator<A> iterator() {
        return toAggregate().iterator();
    }

    @Override
    public int size() {
        return entities.size();
    }
}
