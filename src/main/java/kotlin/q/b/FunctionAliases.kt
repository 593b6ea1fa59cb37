package kotlin.q.b

/** The shrunk names that TypeIntrinsics.kt uses for the function types of arity 0 to 22. */
typealias a<R> = () -> R
typealias l<P1, R> = (P1) -> R
typealias p<P1, P2, R> = (P1, P2) -> R
typealias q<P1, P2, P3, R> = (P1, P2, P3) -> R
typealias r<P1, P2, P3, P4, R> = (P1, P2, P3, P4) -> R
typealias s<P1, P2, P3, P4, P5, R> = (P1, P2, P3, P4, P5) -> R
typealias t<P1, P2, P3, P4, P5, P6, R> = (P1, P2, P3, P4, P5, P6) -> R
typealias u<P1, P2, P3, P4, P5, P6, P7, R> = (P1, P2, P3, P4, P5, P6, P7) -> R
typealias v<P1, P2, P3, P4, P5, P6, P7, P8, R> = (P1, P2, P3, P4, P5, P6, P7, P8) -> R
typealias w<P1, P2, P3, P4, P5, P6, P7, P8, P9, R> = (P1, P2, P3, P4, P5, P6, P7, P8, P9) -> R
typealias b_2<P1, P2, P3, P4, P5, P6, P7, P8, P9, P10, R> = (P1, P2, P3, P4, P5, P6, P7, P8, P9, P10) -> R
typealias c_2<P1, P2, P3, P4, P5, P6, P7, P8, P9, P10, P11, R> = (P1, P2, P3, P4, P5, P6, P7, P8, P9, P10, P11) -> R
typealias d_2<P1, P2, P3, P4, P5, P6, P7, P8, P9, P10, P11, P12, R> = (P1, P2, P3, P4, P5, P6, P7, P8, P9, P10, P11, P12) -> R
typealias e_2<P1, P2, P3, P4, P5, P6, P7, P8, P9, P10, P11, P12, P13, R> = (P1, P2, P3, P4, P5, P6, P7, P8, P9, P10, P11, P12, P13) -> R
typealias f_2<P1, P2, P3, P4, P5, P6, P7, P8, P9, P10, P11, P12, P13, P14, R> = (P1, P2, P3, P4, P5, P6, P7, P8, P9, P10, P11, P12, P13, P14) -> R
typealias g<P1, P2, P3, P4, P5, P6, P7, P8, P9, P10, P11, P12, P13, P14, P15, R> = (P1, P2, P3, P4, P5, P6, P7, P8, P9, P10, P11, P12, P13, P14, P15) -> R
typealias h<P1, P2, P3, P4, P5, P6, P7, P8, P9, P10, P11, P12, P13, P14, P15, P16, R> = (P1, P2, P3, P4, P5, P6, P7, P8, P9, P10, P11, P12, P13, P14, P15, P16) -> R
typealias i<P1, P2, P3, P4, P5, P6, P7, P8, P9, P10, P11, P12, P13, P14, P15, P16, P17, R> = (P1, P2, P3, P4, P5, P6, P7, P8, P9, P10, P11, P12, P13, P14, P15, P16, P17) -> R
typealias j<P1, P2, P3, P4, P5, P6, P7, P8, P9, P10, P11, P12, P13, P14, P15, P16, P17, P18, R> = (P1, P2, P3, P4, P5, P6, P7, P8, P9, P10, P11, P12, P13, P14, P15, P16, P17, P18) -> R
typealias k<P1, P2, P3, P4, P5, P6, P7, P8, P9, P10, P11, P12, P13, P14, P15, P16, P17, P18, P19, R> = (P1, P2, P3, P4, P5, P6, P7, P8, P9, P10, P11, P12, P13, P14, P15, P16, P17, P18, P19) -> R
typealias m<P1, P2, P3, P4, P5, P6, P7, P8, P9, P10, P11, P12, P13, P14, P15, P16, P17, P18, P19, P20, R> = (P1, P2, P3, P4, P5, P6, P7, P8, P9, P10, P11, P12, P13, P14, P15, P16, P17, P18, P19, P20) -> R
typealias n<P1, P2, P3, P4, P5, P6, P7, P8, P9, P10, P11, P12, P13, P14, P15, P16, P17, P18, P19, P20, P21, R> = (P1, P2, P3, P4, P5, P6, P7, P8, P9, P10, P11, P12, P13, P14, P15, P16, P17, P18, P19, P20, P21) -> R
typealias o<P1, P2, P3, P4, P5, P6, P7, P8, P9, P10, P11, P12, P13, P14, P15, P16, P17, P18, P19, P20, P21, P22, R> = (P1, P2, P3, P4, P5, P6, P7, P8, P9, P10, P11, P12, P13, P14, P15, P16, P17, P18, P19, P20, P21, P22) -> R
