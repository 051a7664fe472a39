/*
 * Declares a receiver interface for non-null T that only extends ns2.
 */
package unnamed

interface Receiver<T:Any> : ns2<T>{
}
