#!/usr/bin/env bash
# Regenerates the block between the FLATTENED-DEPENDENCIES markers in pom.xml: the app's direct
# dependencies (../shared/inventory/dependencies.md section 1), resolved the way Gradle would (highest
# version wins, same-group alignment), each listed with its real <type> and an exclusion of everything
# transitive. Run it after changing the list below (it downloads the POMs it lacks with mvn); commit the result.
set -euo pipefail
cd "$(dirname "$0")/.."
K=2.2.21
exec java tools/FlattenDeps.java pom=pom.xml \
  pin=androidx.annotation:annotation:1.9.1 \
  pin=org.jetbrains.kotlin:kotlin-stdlib:$K \
  pin=org.jetbrains.kotlin:kotlin-stdlib-jdk7:$K \
  pin=org.jetbrains.kotlin:kotlin-stdlib-jdk8:$K \
  pin=androidx.appcompat:appcompat-resources:1.7.1 \
  pin=androidx.paging:paging-common:3.4.0 \
  skip=com.google.dagger:dagger-lint-aar \
  skip=androidx.paging:paging-common-jvm skip=androidx.paging:paging-common-desktop \
  skip=androidx.lifecycle:lifecycle-livedata-ktx \
  skip=com.android.support:appcompat-v7 skip=com.android.support:support-v4 \
  skip=com.android.support:support-annotations skip=com.android.support:animated-vector-drawable \
  skip=com.android.support:support-vector-drawable skip=com.android.support:support-compat \
  skip=com.android.support:support-core-ui skip=com.android.support:support-core-utils \
  skip=com.android.support:support-media-compat skip=com.android.support:support-fragment \
  androidx.activity:activity:1.10.1 androidx.activity:activity-ktx:1.10.1 \
  androidx.annotation:annotation:1.9.1 androidx.annotation:annotation-experimental:1.4.1 \
  androidx.appcompat:appcompat:1.7.1 androidx.cardview:cardview:1.0.0 \
  androidx.collection:collection:1.5.0 androidx.concurrent:concurrent-futures:1.2.0 \
  androidx.constraintlayout:constraintlayout:2.2.1 androidx.constraintlayout:constraintlayout-core:1.1.1 \
  androidx.core:core:1.16.0 androidx.core:core-ktx:1.16.0 \
  androidx.databinding:databinding-runtime:9.0.0 androidx.databinding:databinding-adapters:9.0.0 \
  androidx.databinding:databinding-common:9.0.0 androidx.databinding:viewbinding:9.0.0 \
  androidx.documentfile:documentfile:1.1.0 androidx.exifinterface:exifinterface:1.4.1 \
  androidx.fragment:fragment:1.8.8 androidx.fragment:fragment-ktx:1.8.8 \
  androidx.lifecycle:lifecycle-common:2.9.2 androidx.lifecycle:lifecycle-runtime:2.9.2 \
  androidx.lifecycle:lifecycle-runtime-ktx:2.9.2 androidx.lifecycle:lifecycle-viewmodel:2.9.2 \
  androidx.lifecycle:lifecycle-viewmodel-ktx:2.9.2 androidx.lifecycle:lifecycle-viewmodel-savedstate:2.9.2 \
  androidx.lifecycle:lifecycle-livedata:2.9.2 androidx.lifecycle:lifecycle-livedata-core:2.9.2 \
  androidx.lifecycle:lifecycle-process:2.9.2 \
  androidx.localbroadcastmanager:localbroadcastmanager:1.1.0 \
  androidx.media3:media3-common:1.4.1 androidx.media3:media3-exoplayer:1.4.1 androidx.media3:media3-ui:1.4.1 \
  androidx.media3:media3-datasource:1.4.1 androidx.media3:media3-extractor:1.4.1 \
  androidx.paging:paging-runtime:3.4.0 androidx.paging:paging-common-android:3.4.0 \
  androidx.recyclerview:recyclerview:1.4.0 \
  androidx.room:room-runtime:2.8.4 androidx.room:room-ktx:2.8.4 androidx.room:room-paging:2.8.4 \
  androidx.room:room-common:2.8.4 androidx.savedstate:savedstate:1.3.1 \
  androidx.swiperefreshlayout:swiperefreshlayout:1.1.0 androidx.vectordrawable:vectordrawable-animated:1.2.0 \
  androidx.viewpager:viewpager:1.1.0 androidx.viewpager2:viewpager2:1.1.0 \
  com.google.android.material:material:1.12.0 \
  com.google.dagger:hilt-android:2.52 com.google.dagger:dagger:2.52 javax.inject:javax.inject:1 \
  com.github.bumptech.glide:glide:4.16.0 \
  org.jetbrains.kotlinx:kotlinx-coroutines-android:1.8.1 org.jetbrains.kotlinx:kotlinx-coroutines-core:1.8.1 \
  org.jetbrains.kotlinx:kotlinx-coroutines-play-services:1.8.1 \
  org.jetbrains.kotlin:kotlin-parcelize-runtime:$K org.jetbrains.kotlin:kotlin-stdlib:$K \
  com.google.code.gson:gson:2.11.0 com.squareup.retrofit2:retrofit:2.11.0 com.squareup.retrofit2:converter-gson:2.11.0 \
  com.squareup.okhttp3:okhttp:4.12.0 io.reactivex.rxjava2:rxjava:2.2.21 io.reactivex.rxjava2:rxandroid:2.1.1 \
  com.google.guava:guava:33.3.1-android com.google.errorprone:error_prone_annotations:2.28.0 \
  org.jetbrains:annotations:23.0.0 com.google.zxing:core:3.5.3 com.journeyapps:zxing-android-embedded:4.3.0 \
  com.yalantis:ucrop:2.2.0 \
  com.github.penfeizhou.android.animation:apng:2.28.0 com.github.penfeizhou.android.animation:awebp:2.28.0 \
  com.github.penfeizhou.android.animation:frameanimation:2.28.0 \
  com.drewnoakes:metadata-extractor:2.19.0 org.apache.commons:commons-imaging:1.0-alpha3 \
  org.javatuples:javatuples:1.2 org.tinylog:tinylog-api:2.1.2 org.tinylog:tinylog-impl:2.1.2 \
  net.java.dev.jna:jna:5.14.0:jar \
  com.google.android.play:review:2.0.2 \
  com.google.android.gms:play-services-tasks:18.2.0 com.google.android.gms:play-services-base:18.5.0 \
  com.google.android.gms:play-services-basement:18.5.0 com.google.android.gms:play-services-appset:16.1.0 \
  com.google.firebase:firebase-analytics:22.1.0 com.google.firebase:firebase-crashlytics:19.3.0 \
  com.google.firebase:firebase-messaging:24.1.0 com.google.firebase:firebase-config:21.5.0 \
  com.google.mlkit:text-recognition:16.0.1 \
  com.posthog.android:posthog:1.1.2
