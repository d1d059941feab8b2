/*
 * Binds a view model and product id into a no-argument callback that triggers load.
 */
package com.albezo.agriquery.ui.screen

/** 加载 [productId] 对应的商品详情。 */
internal class DetailScreenLoadAction(
    private val vm: DetailViewModel,
    private val productId: Int
) : () -> Unit {
    override fun invoke() {
        vm.load(productId)
    }
}
