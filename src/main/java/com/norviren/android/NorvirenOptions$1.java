package com.norviren.android;

class NorvirenOptions$1 {

}
