package app.payment.product

import com.elvevo.pay.ui.product.ProductFragment

class ProductNavigateLambda(private val fragment: ProductFragment) : Function1<r.a.b, Unit> {
    /**
     * The receiver is ignored; the call depends only on the fragment.
     */
    override fun invoke(receiver: r.a.b) {
        r.h.b.e.u(fragment).h()
    }
}
