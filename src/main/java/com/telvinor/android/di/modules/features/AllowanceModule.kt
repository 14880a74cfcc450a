/*
 * Binds the allowance and takeaway-pay repository interfaces to their implementations, the
 * allowance one being AllowanceRemoteRepository. Both are @Reusable, so Dagger may cache and share
 * an instance but may also create new ones.
 */
package com.telvinor.android.di.modules.features

import com.telvinor.android.repositories.allowance.result.AllowanceRemoteRepository
import com.telvinor.android.repositories.allowance.result.AllowanceRepository
import com.telvinor.android.repositories.takeawaypay.TakeawayPayRepository
import com.telvinor.android.repositories.takeawaypay.TakeawayPayRepositoryImpl
import dagger.Binds
import dagger.Module
import dagger.Reusable

@Module
internal abstract class AllowanceModule {

    @Reusable
    @Binds
    abstract fun bindAllowanceRepository(
        repository: AllowanceRemoteRepository
    ): AllowanceRepository

    @Reusable
    @Binds
    abstract fun bindTakeawayPayAllowanceRepository(
        repository: TakeawayPayRepositoryImpl
    ): TakeawayPayRepository
}
