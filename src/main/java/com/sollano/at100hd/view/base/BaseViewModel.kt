package com.sollano.at100hd.view.base

import androidx.lifecycle.ViewModel
import androidx.paging.PagedList
import com.sollano.at100hd.util.SingleLiveEvent
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren

// ViewModel 클래스
//모든 뷰모델에서 시작하는 기본클래스
// Coroutine을 사용하여 CompleteJob, MainDispatcher,NetworkIODispatcher, DefaultDispatcher
// CompleteJob은 job ,coroutine 의 취소를 담당한다. activity 나 fragment 가 사라졌을때 job 의 lifecycle로 coroutine 을 취소한다.
open class BaseViewModel: ViewModel() {
    val job: CompletableJob = SupervisorJob()

    //Coroutine 의 context 1) main 2)io(네트워크, 디스크 I/O 등) 3)Default( background task에 쓰임, 정렬 )

    val main: CoroutineDispatcher = Dispatchers.Main
    private val io: CoroutineDispatcher = Dispatchers.IO
    val default: CoroutineDispatcher = Dispatchers.Default

    var pagedConfig = PagedList.Config.Builder()
        .setPageSize(10)
        .setInitialLoadSizeHint(10)
        .setEnablePlaceholders(false)
        .build()

    //Boolean 형의 progressState(로딩)
    val progressState = SingleLiveEvent<Boolean>()


    //onCleared() 는  context가 불필요할때 호출된다.
    override fun onCleared() {
        job.cancelChildren()
        super.onCleared()
    }

}
