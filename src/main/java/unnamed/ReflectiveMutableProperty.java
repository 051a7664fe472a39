/*
 * Base for mutable property references. It resolves the reflected property lazily through
 * ReflectionFactory and delegates getter lookup and set to that property.
 */
package unnamed;

import kotlin.SinceKotlin;

public abstract class ReflectiveMutableProperty extends PropertyReferenceBase implements MutableProperty {
  public ReflectiveMutableProperty() {}

  @SinceKotlin(version = "1.4")
  public ReflectiveMutableProperty(Class owner, String name, String signature, int flags) {
    // Passes NO_RECEIVER along with the owner, name, signature and flags.
    super(ReceiverKind.NO_RECEIVER, owner, name, signature, flags);
  }

  @Override
  public ReflectedCallable computeReflected() {
    return ReflectionFactory.mutableProperty(this);
  }

  @Override
  public MutableProperty.Getter getGetter() {
    return ((MutableProperty) getReflected()).getGetter();
  }

  @Override
  public Object invoke(Object receiver, Object value) {
    return get(receiver, value);
  }

  @Override
  @SinceKotlin(version = "1.1")
  public Object set(Object receiver, Object value) {
    // Casts the callable that getReflected returns to MutableProperty before forwarding the
    // receiver and value.
    return ((MutableProperty) getReflected()).set(receiver, value);
  }
}
