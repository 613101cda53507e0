/*
 * Stand-in for the in-app billing library, which is not had here: the details of a purchase.
 */
package d.b.a.a.a;

public class h {

    /**
     * Holds only the product id.
     */
    public final String productId;

    public h(String productId) {
        this.productId = productId;
    }
}
