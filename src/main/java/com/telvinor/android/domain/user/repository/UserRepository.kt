package com.telvinor.android.domain.user.repository

interface UserRepository
