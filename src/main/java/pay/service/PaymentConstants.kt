package pay.service

class PaymentConstants {
}
