/*
 * Four byte-array methods of the same shape, each a no-op by default, so an implementer overrides
 * only the one it uses.
 */
package unnamed;

/**
 * One step over a CipherState. Each implementing class names its step differently, so every name
 * is declared here and does nothing unless overridden.
 */
interface Permutation {

    default void permute(byte[] input, byte[] output) {
    }

    default void process(byte[] input, byte[] output) {
    }

    default void transform(byte[] input, byte[] output) {
    }

    default void processBlock(byte[] input, byte[] output) {
    }
}
