/*
 * Four callbacks that each take two ints; c also takes an extra Object.
 */
package unnamed;

public interface d25 {
    void a(int first, int second);

    void b(int first, int second);

    void c(int first, int second, @ri6 Object extra);

    void d(int first, int second);
}
