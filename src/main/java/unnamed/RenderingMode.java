/*
 * Three rendering modes, with ordinals in declaration order: AUTOMATIC, HARDWARE, SOFTWARE.
 */
package unnamed;

public enum RenderingMode {
   AUTOMATIC,
   HARDWARE,
   SOFTWARE
}
