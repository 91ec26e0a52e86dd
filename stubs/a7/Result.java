/* Stand-in for Firebase components' Provider: supplies a value. */
package a7;

public interface Result<T> {
    T get();
}
