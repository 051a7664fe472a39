package unnamed;

/** Something that can be switched on or off; subclasses tell whether it is on. */
public abstract class EnableableBase {
    public abstract boolean isEnabled();
}
