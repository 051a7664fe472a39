/*
 * Resolves input to an int; -1 means not found, -2 failed.
 */
package unnamed;

public interface Resolver {
    public static final int FAILED = -2;
    public static final int NOT_FOUND = -1;

    int resolve(ResolveInput resolveInput, boolean flag) throws Exception;
}
