/*
 * Supplies a new BlockUserRepository on each call, with no dependencies.
 */
package di

import com.ixvotix.apps.ui.block.BlockUserRepository

object BlockModule {

    fun provideBlockRepository(): BlockUserRepository {
        return BlockUserRepository()
    }

}
